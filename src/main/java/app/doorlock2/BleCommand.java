/*
 * Holds one lock command as exchanged in JSON through Gson: the command code, the result code, a
 * sequence number, a key-value payload and the lock and user identifiers. The int constants name
 * the command and result codes. getCommandName and getResultName turn the current cmdCode and
 * resultCode back into readable labels for those constants.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BleCommand {

    public static final int CMD_GET_DEVICE_INFO = 0x00;
    public static final int CMD_DEVICE_OTA = 0x01;

    /**
     * Result codes reported for a command; each of these fits in one byte, from 0x00 to 0xFF.
     */
    public static final int RESULT_SUCCESS = 0x00;
    public static final int RESULT_ERR_SCAN_FAIL = 0x01;
    public static final int RESULT_ERR_BLE_IS_BUSY = 0x02;
    public static final int RESULT_ERR_CONN_TIMEOUT = 0x03;
    public static final int RESULT_ERR_HANDSHAKE_FAIL = 0x04;
    public static final int RESULT_ERR_NOT_OPERATION_MODE = 0x05;
    public static final int RESULT_ERR_EKEY_VERIFICATION_FAIL = 0x06;
    public static final int RESULT_ERR_INVALID_LEN = 0x07;
    public static final int RESULT_UNUSED_8 = 0x08;
    public static final int RESULT_ERR_COMMAND_FAIL = 0x14;
    public static final int RESULT_ERR_UNKNOWN = 0xFF;


    public static final int CMD_LOCK_STATUS = 0x64;
    public static final int CMD_UNLOCK = 0x65;
    public static final int CMD_LOCK = 0x66;

    /**
     * -1 lies outside the 0x00 to 0xFF range used by the other result codes, so it cannot clash
     * with any of them.
     */
    public static final int RESULT_WAITING_FOR_RESULT = -1;
    @SerializedName("resultCode")
    public int resultCode;

    public static final int CMD_SET_1_TIME_PASS_CODE = 0x67;

    public static final int CMD_SLOT_STATUS = 0x69;
    public static final int CMD_SET_PASS_CODE_NEW_SLOT = 0xce;
    public static final int CMD_SET_PASS_CODE_OLD  = 0x6e;
    public static final int CMD_GET_PASS_CODE_SLOT = 0x6f;
    public static final int CMD_SET_PASS_CODE_SLOT = 0x6a;
    public static final int CMD_DEL_PASS_CODE_SLOT = 0x6b;
    public static final int CMD_CLEAR_SLOT_OLD = 0x70;
    public static final int CMD_CLEAR_SLOT_NEW = 0xd4;
    /**
     * Not annotated, so Gson reads and writes it under its own field name, sequenceNo; it is the
     * only field with a setter.
     */
    public int sequenceNo;
    @SerializedName("cmdCode")
    public int cmdCode;
    /**
     * Stays null, not an empty list, when the JSON has no payload key.
     */
    @SerializedName("payload")
    public ArrayList<KeyValueEntry> payload;

    @SerializedName("userUid")
    public String userUid;

    /**
     * Switches on cmdCode and returns the constant's name with its CMD_ prefix, e.g. 0x65 gives
     * CMD_UNLOCK; a code with no case, such as 0x68, gives none. Case labels must be distinct, so
     * a new constant sharing a value with one already here will not compile if added as a case.
     */
    public String getCommandName(){
        String str = "none";
        switch (cmdCode){
            case CMD_GET_DEVICE_INFO: str="CMD_GET_DEVICE_INFO"; break;
            case CMD_DEVICE_OTA: str = "CMD_DEVICE_OTA"; break;

            case CMD_LOCK_STATUS: str = "CMD_LOCK_STATUS"; break;
            case CMD_UNLOCK: str="CMD_UNLOCK"; break;
            case CMD_LOCK: str="CMD_LOCK"; break;
            case CMD_SET_1_TIME_PASS_CODE:str="CMD_SET_1_TIME_PASS_CODE";break;


            case CMD_CLEAR_SLOT_OLD:str="CMD_CLEAR_SLOT_OLD";break;

            case CMD_SLOT_STATUS:str="CMD_SLOT_STATUS";break;
            case CMD_SET_PASS_CODE_NEW_SLOT:str="CMD_SET_PASS_CODE_NEW_SLOT";break;
            case CMD_SET_PASS_CODE_OLD:str="CMD_SET_PASS_CODE_OLD";break;
            case CMD_GET_PASS_CODE_SLOT:str="CMD_GET_PASS_CODE_SLOT";break;
            case CMD_SET_PASS_CODE_SLOT:str="CMD_SET_PASS_CODE_SLOT";break;
            case CMD_DEL_PASS_CODE_SLOT:str="CMD_DEL_PASS_CODE_SLOT";break;
            case CMD_CLEAR_SLOT_NEW:str="CMD_CLEAR_SLOT_NEW";break;
        }
        return str;
    }



    /**
     * Same lookup for resultCode, but labels drop the RESULT_ prefix: 0x06 gives
     * ERR_EKEY_VERIFICATION_FAIL, -1 gives WAITING_FOR_RESULT and an unmatched value such as 0x09
     * gives none.
     */
    public String getResultName(){
        String str = "none";
        switch (resultCode){
            case RESULT_ERR_UNKNOWN: str="ERR_UNKNOWN"; break;
            case RESULT_WAITING_FOR_RESULT: str = "WAITING_FOR_RESULT"; break;

            case RESULT_ERR_NOT_OPERATION_MODE:str="ERR_NOT_OPERATION_MODE";break;
            case RESULT_ERR_HANDSHAKE_FAIL:str="ERR_HANDSHAKE_FAIL";break;
            case RESULT_ERR_EKEY_VERIFICATION_FAIL:str="ERR_EKEY_VERIFICATION_FAIL";break;
            case RESULT_ERR_INVALID_LEN:str="ERR_INVALID_LEN";break;
            case RESULT_ERR_COMMAND_FAIL:str="ERR_COMMAND_FAIL";break;
            case RESULT_ERR_CONN_TIMEOUT:str="ERR_CONN_TIMEOUT";break;
            case RESULT_ERR_SCAN_FAIL:str="ERR_SCAN_FAIL";break;
            case RESULT_ERR_BLE_IS_BUSY:str="ERR_BLE_IS_BUSY";break;
            case RESULT_SUCCESS:str="SUCCESS";break;

        }
        return str;
    }
    @SerializedName("doorLockUid")
    public String doorLockUid;
    /**
     * Public no-argument constructor, which Gson uses when building instances from JSON.
     */
    public BleCommand() {
    }



    public int getCmdCode() {
        return cmdCode;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getDoorLockUid() {
        return doorLockUid;
    }

    public ArrayList<KeyValueEntry> getPayload() {
        return payload;
    }

    public int getResultCode() {
        return resultCode;
    }
    public String getUserUid() {
        return userUid;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}

/*
 * Lists the lock's commands with their numeric codes and maps codes back to constants. Each
 * constant keeps its code in value, which getValue reads. getType switches on an int and returns
 * the constant whose code matches, falling back to NONE for any code without a case.
 */
package com.evsato.evsato.sdk.doorlock.cmd;

public enum EDoorCommand {
    /**
     * Codes run 0x00 to 0x1A without gaps, matching the cases in getType one for one.
     */
    DOOR_MODE(0x00),
    SEND_DISCONNECT(0x01),
    EKEY_REGISTER(0x02),
    EKEY_VERIFY(0x03),
    EKEY_RENEWAL(0x04),
    EKEY_CLEAR(0x05),
    DOOR_STATE(0x06),
    DOOR_UNLOCK(0x07),
    DOOR_LOCK(0x08),
    DOOR_ONE_TOUCH(0x09),
    DOOR_ONETIME_PASSWORD_SET(0x0A),
    DOOR_ONETIME_PASSWORD_CLEAR(0x0B),
    DOOR_ONETIME_PASSWORD_CONFIRM(0x0C),
    DOOR_ENTER_COUNT(0x0D),
    DOOR_PASSWORD_SET(0x0E),
    DOOR_BANKS_INFO_GET(0x0F),
    DOOR_BANK_MASTER_PASSCODE_SET(0x10),
    DOOR_BANK_MASTER_PASSCODE_GET(0x11),
    DOOR_BANK_PASSCODE_SET(0x12),
    DOOR_BANK_PASSCODE_DEL(0x13),
    DOOR_BANK_PASSCODE_GET(0x14),
    DOOR_BANK_CARD_SET(0x15),
    DOOR_BANK_NFC_SET(0x16),
    DOOR_BANK_CARD_DEL(0x17),
    DOOR_DEVICE_INFO_GET(0x18),
    DOOR_DEVICE_INFO_SET(0x19),
    DOOR_DATE_TIME_SET(0x1A),

    NONE(0xFF),
    /**
     * The literal 0xFFFFFFFF is an int, so this code is -1 at runtime, not 4294967295.
     */
    HADN_SHAKE_WAIT(0xFFFFFFFF);

    /**
     * Set only by the constructor, so each constant's code is fixed.
     */
    private int value;

    EDoorCommand(int type) {
        this.value = type ;
    }

    /**
     * An instance method whose receiver plays no part: NONE.getType(0x07) and
     * DOOR_MODE.getType(0x07) both return DOOR_UNLOCK.
     */
    public EDoorCommand getType(int type){
        switch(type){
            // Matches an argument of -1, for the same int-literal reason as HADN_SHAKE_WAIT's
            // code.
            case 0xFFFFFFFF:
                return HADN_SHAKE_WAIT;
            case 0x00:
                return DOOR_MODE;
            case 0x01:
                return SEND_DISCONNECT;
            case 0x02:
                return EKEY_REGISTER;
            case 0x03:
                return EKEY_VERIFY;
            case 0x04:
                return EKEY_RENEWAL;
            case 0x05:
                return EKEY_CLEAR;
            case 0x06:
                return DOOR_STATE;
            case 0x07:
                return DOOR_UNLOCK;
            case 0x08:
                return DOOR_LOCK;
            case 0x09:
                return DOOR_ONE_TOUCH;
            case 0x0A:
                return DOOR_ONETIME_PASSWORD_SET;
            case 0x0B:
                return DOOR_ONETIME_PASSWORD_CLEAR;
            case 0x0C:
                return DOOR_ONETIME_PASSWORD_CONFIRM;
            case 0x0D:
                return DOOR_ENTER_COUNT;
            case 0x0E:
                return DOOR_PASSWORD_SET;
            case 0x0F:
                return DOOR_BANKS_INFO_GET;
            case 0x10:
                return DOOR_BANK_MASTER_PASSCODE_SET;
            case 0x11:
                return DOOR_BANK_MASTER_PASSCODE_GET;
            case 0x12:
                return DOOR_BANK_PASSCODE_SET;
            case 0x13:
                return DOOR_BANK_PASSCODE_DEL;
            case 0x14:
                return DOOR_BANK_PASSCODE_GET;
            case 0x15:
                return DOOR_BANK_CARD_SET;
            case 0x16:
                return DOOR_BANK_NFC_SET;
            case 0x17:
                return DOOR_BANK_CARD_DEL;
            case 0x18:
                return DOOR_DEVICE_INFO_GET;
            case 0x19:
                return DOOR_DEVICE_INFO_SET;
            case 0x1A:
                return DOOR_DATE_TIME_SET;
            // Catches every other value, e.g. 0x1B; this includes 0xFF, so NONE's own code reaches
            // NONE only through this branch.
            default:
                return NONE;
        }
    }

    public int getValue() {
        return value;
    }
}

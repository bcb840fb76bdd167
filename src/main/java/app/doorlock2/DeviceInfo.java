/*
 * Describes a device by name, serial number and list of door lock identifiers, read and written
 * through Gson and Java serialization.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceInfo implements Serializable {


    @SerializedName("name")
    public String name;
    @SerializedName("serialNo")
    public String serialNo;
    @SerializedName("doorLockUidList")
    public ArrayList<String> doorLockUidList;

    /**
     * Not annotated, so Gson maps it under the key state; it stays 0 until setState is called or
     * the JSON supplies it.
     */
    public int state;

    public DeviceInfo() {
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDoorLockUidList(ArrayList<String> doorLockUidList) {
        this.doorLockUidList = doorLockUidList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}

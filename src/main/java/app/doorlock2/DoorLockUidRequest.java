/*
 * Request body holding a list of door lock identifiers under the JSON key doorLockUidList; Gson
 * omits that key while the list is null.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoorLockUidRequest {

    @SerializedName("doorLockUidList")
    public ArrayList<String> doorLockUidList;

    public DoorLockUidRequest() {
    }


    public void setDoorLockUidList(ArrayList<String> doorLockUidList) {
        this.doorLockUidList = doorLockUidList;
    }
}

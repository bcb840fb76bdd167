/*
 * Gson-mapped wrapper holding a single door lock uid, read through its getter.
 */
package app.doorlock.api;

import com.google.gson.annotations.SerializedName;

public class DoorLockRef {

    @SerializedName("doorLockUid")
    public String doorLockUid;

    public String getDoorLockUid() {
        return doorLockUid;
    }
}

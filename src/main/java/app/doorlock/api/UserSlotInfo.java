/*
 * Serializable link between a door lock uid, an integer slot id and a user uid, with a getter and
 * setter for each. slotId is a primitive int, so a new instance, or JSON without that key, gives
 * slot 0.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserSlotInfo implements Serializable {

    @SerializedName("doorLockUid")
    public String doorLockUid;

    @SerializedName("slotId")
    public int slotId;

    @SerializedName("userUid")
    public String userUid;


    public String getDoorLockUid() {
        return doorLockUid;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setDoorLockUid(String doorLockUid) {
        this.doorLockUid = doorLockUid;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}

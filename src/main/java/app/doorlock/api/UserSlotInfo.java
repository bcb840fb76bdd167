package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * Links a slot number on a door lock to a user; the only class here with setters for building a
 * request.
 */
public class UserSlotInfo implements Serializable {

    @JsonKey("doorLockUid")
    public String doorLockUid;

    /**
     * An absent slotId reads as 0.
     */
    @JsonKey("slotId")
    public int slotId;

    @JsonKey("userUid")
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

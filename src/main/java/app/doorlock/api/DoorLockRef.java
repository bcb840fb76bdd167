package app.doorlock.api;

import json.JsonKey;

/**
 * Holds just a door lock uid from a JSON reply.
 */
public class DoorLockRef {

    @JsonKey("doorLockUid")
    public String doorLockUid;

    public String getDoorLockUid() {
        return doorLockUid;
    }
}

/*
 * Groups one door action with its time, the door state it refers to and a one-byte duration. All
 * three are public fields that the accessors only mirror, and duration holds -128 to 127.
 */
package com.evsato.evsato.sdk.doorlock.data;

public class DoorActionData {
    public long actionTime;
    public DoorStateData doorStateData;
    public byte duration;

    public DoorActionData() {
    }

    public long getActionTime() {
        return actionTime;
    }

    public DoorStateData getDoorStateData() {
        return doorStateData;
    }

    public byte getDuration() {
        return duration;
    }

    public void setActionTime(long actionTime) {
        this.actionTime = actionTime;
    }

    public void setDoorStateData(DoorStateData doorStateData) {
        this.doorStateData = doorStateData;
    }

    public void setDuration(byte duration) {
        this.duration = duration;
    }
}

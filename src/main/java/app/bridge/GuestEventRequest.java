/*
 * Same shape as DoorlockEventRequest, except that the event is keyed by doorLockGuestUid instead
 * of userUid. Gson writes each field under its SerializedName.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * A guest's door event sent to the lock's history under the guest's invitation.
 */
public class GuestEventRequest {
    @SerializedName("doorLockGuestUid")
    public String doorLockGuestUid;
    /**
     * All three numbers are boxed types, so any field the caller never sets stays null rather than
     * taking a zero default.
     */
    @SerializedName("slotId")
    public Integer slotId;
    @SerializedName("eventTime")
    public Long eventTime;
    @SerializedName("eventCode")
    public Integer eventCode;

    public void setDoorLockGuestUid(String doorLockGuestUid) {
        this.doorLockGuestUid = doorLockGuestUid;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventCode(Integer eventCode) {
        this.eventCode = eventCode;
    }
}

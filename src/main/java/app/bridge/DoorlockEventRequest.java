/*
 * Gson writes this into a JSON body with the keys userUid, slotId, eventTime and eventCode, and
 * the caller fills each field through its setter.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * A member's door event (who, which slot, when, what) sent to the lock's history.
 */
public class DoorlockEventRequest {
    @SerializedName("userUid")
    public String userUid;
    /**
     * slotId, eventTime and eventCode are boxed types, so a field that is never set stays null
     * instead of defaulting to 0.
     */
    @SerializedName("slotId")
    public Integer slotId;
    @SerializedName("eventTime")
    public Long eventTime;
    @SerializedName("eventCode")
    public Integer eventCode;

    public void setUserUid(String userUid) {
        this.userUid = userUid;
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

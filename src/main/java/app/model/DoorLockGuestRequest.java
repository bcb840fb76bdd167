/*
 * Request body Gson writes as JSON, naming the door locks by a uid list, the guest name, a from/to
 * time window as longs and an allowedWeek string; each setter stores its argument as given, with
 * no checks.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoorLockGuestRequest {

    /**
     * The setter keeps the caller's list object itself, so later changes to that list show up in
     * this request.
     */
    @SerializedName("doorLockUidList")
    public ArrayList<String> doorLockUidList;
    @SerializedName("guestName")
    public String guestName;
    @SerializedName("allowedTimeFrom")
    public long allowedTimeFrom;
    @SerializedName("allowedTimeTo")
    public long allowedTimeTo;
    @SerializedName("allowedWeek")
    public String allowedWeek;

    public void setAllowedTimeFrom(long allowedTimeFrom) {
        this.allowedTimeFrom = allowedTimeFrom;
    }

    public void setAllowedTimeTo(long allowedTimeTo) {
        this.allowedTimeTo = allowedTimeTo;
    }

    public void setAllowedWeek(String allowedWeek) {
        this.allowedWeek = allowedWeek;
    }

    public void setDoorLockUidList(ArrayList<String> doorLockUidList) {
        this.doorLockUidList = doorLockUidList;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }
}

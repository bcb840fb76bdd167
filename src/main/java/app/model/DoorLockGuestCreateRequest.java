/*
 * Request body that Gson turns into JSON to create a guest on one or more door locks: the lock
 * uids, the guest name, an allowed time window, a weekday string and a flag. It has the same keys
 * as DoorLockGuestRequest plus "dontMakePincode".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DoorLockGuestCreateRequest {


    @SerializedName("doorLockUidList")
    public ArrayList<String> doorLockUidList;
    @SerializedName("guestName")
    public String guestName;
    /**
     * Both bounds are primitive longs, so a bound that is never set is sent as 0 rather than left
     * out.
     */
    @SerializedName("allowedTimeFrom")
    public long allowedTimeFrom;
    @SerializedName("allowedTimeTo")
    public long allowedTimeTo;
    @SerializedName("allowedWeek")
    public String allowedWeek;
    @SerializedName("dontMakePincode")
    public boolean dontMakePincode;

    public void setAllowedTimeFrom(long allowedTimeFrom) {
        this.allowedTimeFrom = allowedTimeFrom;
    }

    public void setAllowedTimeTo(long allowedTimeTo) {
        this.allowedTimeTo = allowedTimeTo;
    }

    public void setAllowedWeek(String allowedWeek) {
        this.allowedWeek = allowedWeek;
    }

    public void setDontMakePincode(boolean dontMakePincode) {
        this.dontMakePincode = dontMakePincode;
    }

    public void setDoorLockUidList(ArrayList<String> doorLockUidList) {
        this.doorLockUidList = doorLockUidList;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }
}

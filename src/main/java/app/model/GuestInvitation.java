/*
 * Describes one guest invitation as Gson reads it: the invitation code and link, a from/to time
 * window, one boolean per weekday, the guest's name and picture, a PIN code link, a flag for
 * scheduled PIN codes, and the list of per-lock access items. Each getter returns its field
 * unchanged, and the class has no setters. It implements Serializable, and the nested
 * DoorLockAccess items do too, so the whole invitation can pass through Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GuestInvitation implements Serializable {

    @SerializedName("invitationCode")
    public String invitationCode;
    @SerializedName("allowedTimeFrom")
    public long allowedTimeFrom;
    @SerializedName("allowedTimeTo")
    public long allowedTimeTo;
    /**
     * The weekday flags are read through isAllowedSun to isAllowedSat, and a key missing from the
     * JSON reads as false.
     */
    @SerializedName("allowedWeekSun")
    public boolean allowedWeekSun;
    @SerializedName("allowedWeekMon")
    public boolean allowedWeekMon;
    @SerializedName("allowedWeekTue")
    public boolean allowedWeekTue;
    @SerializedName("allowedWeekWed")
    public boolean allowedWeekWed;
    @SerializedName("allowedWeekThu")
    public boolean allowedWeekThu;
    @SerializedName("allowedWeekFri")
    public boolean allowedWeekFri;
    @SerializedName("allowedWeekSat")
    public boolean allowedWeekSat;
    @SerializedName("name")
    public String name;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("invitationLink")
    public String invitationLink;
    @SerializedName("pinCodeLink")
    public String pinCodeLink;
    @SerializedName("scheduledPinCodeAvailable")
    public boolean scheduledPinCodeAvailable;
    /**
     * Stays null when the key is absent; getDoorLockGuestItems hands out this list object itself,
     * so a caller's changes alter the invitation.
     */
    @SerializedName("doorLockGuestItems")
    public ArrayList<DoorLockAccess> doorLockGuestItems;


    public long getAllowedTimeFrom() {
        return allowedTimeFrom;
    }

    public long getAllowedTimeTo() {
        return allowedTimeTo;
    }

    public ArrayList<DoorLockAccess> getDoorLockGuestItems() {
        return doorLockGuestItems;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPinCodeLink() {
        return pinCodeLink;
    }

    public boolean isScheduledPinCodeAvailable() {
        return scheduledPinCodeAvailable;
    }

    public boolean isAllowedFri() {
        return allowedWeekFri;
    }

    public boolean isAllowedMon() {
        return allowedWeekMon;
    }

    public boolean isAllowedSat() {
        return allowedWeekSat;
    }

    public boolean isAllowedSun() {
        return allowedWeekSun;
    }

    public boolean isAllowedThu() {
        return allowedWeekThu;
    }

    public boolean isAllowedTue() {
        return allowedWeekTue;
    }

    public boolean isAllowedWed() {
        return allowedWeekWed;
    }
}

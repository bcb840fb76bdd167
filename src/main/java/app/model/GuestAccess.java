/*
 * Describes one guest's access record as Gson reads it from JSON: the invitation code and link, a
 * from/to time window, one boolean per weekday, the guest's name and picture URL, the allowed
 * state, and the door lock and PIN fields also found in DoorLockAccess. Getters return fields
 * unchanged, and setAllowed is the only setter. It implements Serializable so instances can pass
 * through Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuestAccess implements Serializable {

    @SerializedName("invitationCode")
    public String invitationCode;
    /**
     * Primitive longs, so a window bound missing from the JSON reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    @SerializedName("allowedTimeFrom")
    public long allowedTimeFrom;
    @SerializedName("allowedTimeTo")
    public long allowedTimeTo;
    /**
     * Each weekday is its own boolean key, from allowedWeekSun to allowedWeekSat, read back
     * through isAllowedSun to isAllowedSat; a missing key reads as false.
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
    @SerializedName("isAllowed")
    public boolean isAllowed;
    @SerializedName("invitationLink")
    public String invitationLink;
    @SerializedName("doorLockGuestUid")
    public String doorLockGuestUid;
    @SerializedName("doorLockUid")
    public String doorLockUid;
    @SerializedName("doorLockName")
    public String doorLockName;
    @SerializedName("doorLockVendor")
    public String doorLockVendor;
    @SerializedName("doorLockModel")
    public String doorLockModel;
    /**
     * A long, like its counterpart in DoorLockAccess, and read through getDoorLockFeatureFlag.
     */
    @SerializedName("doorLockFeatureFlag")
    public long doorLockFeatureFlag;
    @SerializedName("pinCode")
    public String pinCode;
    @SerializedName("pinCodeLink")
    public String pinCodeLink;

    public long getAllowedTimeFrom() {
        return allowedTimeFrom;
    }

    public long getAllowedTimeTo() {
        return allowedTimeTo;
    }

    public long getDoorLockFeatureFlag() {
        return doorLockFeatureFlag;
    }

    public String getDoorLockGuestUid() {
        return doorLockGuestUid;
    }

    public String getDoorLockModel() {
        return doorLockModel;
    }

    public String getDoorLockName() {
        return doorLockName;
    }

    public String getDoorLockUid() {
        return doorLockUid;
    }

    public String getDoorLockVendor() {
        return doorLockVendor;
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

    public String getPinCode() {
        return pinCode;
    }

    public String getPinCodeLink() {
        return pinCodeLink;
    }

    public boolean isAllowed() {
        return isAllowed;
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

    /**
     * Writes the field behind the "isAllowed" key and isAllowed(), so a caller can change the
     * state locally; nothing in this class sends it back.
     */
    public void setAllowed(boolean allowed) {
        isAllowed = allowed;
    }
}

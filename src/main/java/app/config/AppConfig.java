/*
 * Gson-mapped bean of the server-side settings: device and app identity strings, an id and
 * deviceType, and three boolean switches. Every field is public and has a setter, but getters
 * exist only for countryCode and the three switches. Because the class is Serializable, all
 * fields, deviceToken among them, travel with the object when it is put in an extra.
 */
package app.config;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The user's app settings kept by the server: the device that receives pushes and the three push
 * and history switches. Passed between screens as a Serializable extra.
 */
public class AppConfig implements Serializable {
    /**
     * id and deviceType are primitives, so when they are unset they hold 0, which cannot be told
     * apart from a real 0.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("appType")
    public String appType;
    @SerializedName("osType")
    public String osType;
    @SerializedName("osVersion")
    public String osVersion;
    @SerializedName("deviceToken")
    public String deviceToken;
    @SerializedName("deviceType")
    public int deviceType;
    @SerializedName("appVersion")
    public String appVersion;
    @SerializedName("deviceModel")
    public String deviceModel;
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("language")
    public String language;
    /**
     * The switches are primitive booleans, so a response that lacks one leaves it false.
     */
    @SerializedName("familyMemberPush")
    public boolean familyMemberPush;
    @SerializedName("guestPush")
    public boolean guestPush;
    @SerializedName("showEntryHistoryToFamily")
    public boolean showEntryHistoryToFamily;

    public String getCountryCode() {
        return countryCode;
    }

    public boolean getFamilyMemberPush() {
        return familyMemberPush;
    }

    public boolean getGuestPush() {
        return guestPush;
    }

    public boolean getShowEntryHistoryToFamily() {
        return showEntryHistoryToFamily;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setFamilyMemberPush(boolean familyMemberPush) {
        this.familyMemberPush = familyMemberPush;
    }

    public void setGuestPush(boolean guestPush) {
        this.guestPush = guestPush;
    }

    public void setShowEntryHistoryToFamily(boolean showEntryHistoryToFamily) {
        this.showEntryHistoryToFamily = showEntryHistoryToFamily;
    }
}

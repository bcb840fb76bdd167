/*
 * Gson body with setters only, whose JSON keys come from SerializedName. Its time zone key is
 * timeZoneId, while MigGoogleUserRequest sends timeZone, so the two bodies differ on that key.
 */
package app.migration;

import com.google.gson.annotations.SerializedName;

/**
 * Body for moving an old-system email account to this one.
 */
public class MigUserRequest {
    @SerializedName("email")
    public String email;
    @SerializedName("password")
    public String password;
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("timeZoneId")
    public String timeZoneId;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}

/*
 * Gson request body with write-only fields. Each setter stores its value, and the SerializedName
 * keys fix the JSON names, so renaming a Java field leaves the wire format unchanged.
 */
package app.migration;

import com.google.gson.annotations.SerializedName;

/**
 * Body for moving an old-system Google or Facebook account, identified by its Firebase id token.
 */
public class MigGoogleUserRequest {
    @SerializedName("firebaseIdToken")
    public String firebaseIdToken;
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("timeZone")
    public String timeZone;

    public void setFirebaseIdToken(String firebaseIdToken) {
        this.firebaseIdToken = firebaseIdToken;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}

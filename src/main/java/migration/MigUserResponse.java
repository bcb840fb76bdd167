/*
 * Gson fills code under its own name and maps the JSON keys msg and payload to status and
 * countryCode; setCode lets a caller replace the parsed code.
 */
package migration;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an email account migration; the payload is the account's country code.
 */
public class MigUserResponse {
    public int code;
    @SerializedName("msg")
    public String status;
    @SerializedName("payload")
    public String countryCode;

    public String getStatus() {
        return status;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

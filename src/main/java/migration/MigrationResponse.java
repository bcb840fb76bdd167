/*
 * Gson fills code under its own name and maps msg to status; the key arrives as the payload
 * string, null when the reply has none.
 */
package migration;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a Google/Facebook account migration; the payload is the migration key.
 */
public class MigrationResponse {
    public int code;
    @SerializedName("msg")
    public String status;
    @SerializedName("payload")
    public String payload;

    public String getStatus() {
        return status;
    }

    public String getPayload() {
        return payload;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

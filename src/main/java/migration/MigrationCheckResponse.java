/*
 * Gson fills code under its own name, msg into status and payload into payload; payload stays a
 * string, so callers interpret its text themselves.
 */
package migration;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the migration check; the payload says whether the account needs migration.
 */
public class MigrationCheckResponse {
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

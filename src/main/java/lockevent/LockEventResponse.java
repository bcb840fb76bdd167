/*
 * Gson target for one history reply: msg and payload come from the annotated keys, and a reply
 * without payload leaves the list null rather than empty.
 */
package lockevent;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * One page of a lock's history.
 */
public class LockEventResponse {
    /**
     * Unannotated, so Gson matches the JSON key code by the field name.
     */
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("payload")
    public ArrayList<LockEventRecord> payload;

    public String getMessage() {
        return message;
    }

    public ArrayList<LockEventRecord> getPayload() {
        return payload;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

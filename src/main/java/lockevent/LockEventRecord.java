/*
 * Gson target for one lock history entry: each field is filled from the JSON key named in its
 * annotation. The getters only return the fields, so a key absent from the JSON leaves 0 or null.
 */
package lockevent;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a lock's history: who (label), the access type (count), nonzero priority for a
 * guest's event, when (seconds) and the user's picture (source).
 */
public class LockEventRecord {
    @SerializedName("seq")
    public int seq;
    @SerializedName("priority")
    public int priority;
    @SerializedName("label")
    public String label;
    @SerializedName("count")
    public int count;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("source")
    public String source;

    public int getSeq() {
        return seq;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }
}

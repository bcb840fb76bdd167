package lockevent;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a lock's history: what happened (label, priority), how often, when (seconds) and
 * through what (source).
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

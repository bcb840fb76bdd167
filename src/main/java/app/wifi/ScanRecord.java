/*
 * Serializable bean for one row of the door history. The count field serves as both the row-type
 * marker and the access type, which getAccessType reads back.
 */
package app.wifi;

import java.io.Serializable;

/**
 * One row of the door history: a lock event (count = access type, priority, label = who,
 * timestamp in seconds, source = picture URL), or a date header row (count 0 / 99).
 */
public class ScanRecord implements Serializable {
    public int priority;
    public String label;
    public int count;
    /**
     * Stored as given. A seconds value must be multiplied by 1000 before it goes to millisecond
     * APIs such as java.util.Date.
     */
    public long timestamp;
    public String source;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The access type of the event (kept in count). */
    public int getAccessType() {
        // Returns the same value as getCount. For header rows it therefore gives their marker
        // value, not an access type.
        return count;
    }
}

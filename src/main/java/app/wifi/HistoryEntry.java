/*
 * Serializable bean for one lock within a guest invitation. NetworkProfile keeps a list of these
 * and reads each entry's note to decide whether the guest can be removed directly. All fields are
 * public and can also be reached through the getters and setters.
 */
package app.wifi;

import java.io.Serializable;

/**
 * One lock of a guest invitation: name = door-lock guest uid, address = door lock uid,
 * category = lock name, label = vendor, id = model, timestamp = feature flag, note = PIN code,
 * enabled = allowed (auto unlock), tag = PIN code link.
 */
public class HistoryEntry implements Serializable {
    public String name;
    public String address;
    public String category;
    public String label;
    public String id;
    /**
     * Held as a long and defaults to 0 when never set.
     */
    public long timestamp;
    /**
     * NetworkProfile.allEntriesAutoClear treats any non-null, non-empty note as a code still held
     * on a lock. Both null and "" count as none.
     */
    public String note;
    /**
     * Defaults to false until setEnabled(true) is called.
     */
    public boolean enabled;
    public String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

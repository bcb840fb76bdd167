/*
 * Serializable bean for one guest invitation: scalar fields with plain getters and setters, a list
 * of HistoryEntry locks, and two derived helpers. getInvitationCode reads the same field as
 * getName, so a value set through setName is returned by both. allEntriesAutoClear scans the
 * entries to decide whether any lock still holds a code for this guest.
 */
package app.wifi;

import java.io.Serializable;
import java.util.List;

/**
 * A guest invitation as the guest list keeps it: name = invitation code, password = guest name,
 * createdAt/updatedAt = allowed time from/to (seconds), the seven day flags (secured = Sunday, hidden = Monday,
 * metered = Tuesday, roaming = Wednesday, autoConnect = Thursday, active = Friday, saved = Saturday),
 * macAddress = picture URL, description = invitation link, connected = scheduled PIN available,
 * entries = its locks.
 */
public class NetworkProfile implements Serializable {
    public String name;
    /**
     * Plain long values with no unit conversion here. Callers must use the same unit for both and
     * convert seconds to milliseconds themselves where an API expects milliseconds.
     */
    public long createdAt;
    public long updatedAt;
    public boolean secured;
    public boolean hidden;
    public boolean metered;
    public boolean roaming;
    public boolean autoConnect;
    public boolean active;
    public boolean saved;
    public String password;
    public String macAddress;
    public String description;
    public boolean connected;
    /**
     * May be null; allEntriesAutoClear treats null the same as an empty list.
     */
    public List<HistoryEntry> entries;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isSecured() {
        return secured;
    }

    public void setSecured(boolean secured) {
        this.secured = secured;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isMetered() {
        return metered;
    }

    public void setMetered(boolean metered) {
        this.metered = metered;
    }

    public boolean isRoaming() {
        return roaming;
    }

    public void setRoaming(boolean roaming) {
        this.roaming = roaming;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public List<HistoryEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<HistoryEntry> entries) {
        this.entries = entries;
    }

    /** The invitation code (kept in name). */
    public String getInvitationCode() {
        // Same field as getName, so the two can never disagree.
        return name;
    }

    /**
     * True when no lock entry holds a PIN code for the guest (note empty), so nothing stays on a lock
     * and the guest can be deleted at once.
     */
    public boolean allEntriesAutoClear() {
        // A null list means no locks, so nothing can hold a code and the result is true.
        if (entries == null) return true;
        // Every element is dereferenced, so the list must not contain null entries.
        for (HistoryEntry entry : entries) {
            // Returns at the first entry that still has a code. Example: notes [null, ""] give
            // true, while [null, "1234"] give false at the second entry.
            if (entry.getNote() != null && !entry.getNote().equals("")) return false;
        }
        return true;
    }
}

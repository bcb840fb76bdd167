/*
 * Tracks a lock's last known state (locked, opened, low battery) plus signal strength, and records
 * whether any of the three flags actually changed. Setters raise changed only when the new value
 * differs. isChanged reads and resets it, while getChnaged only reads it.
 */
package com.evsato.evsato.sdk.doorlock.data;

public class DoorStateData {
    /**
     * Starts locked and closed, so a first report of unlocked or opened counts as a change.
     */
    public boolean locked = true;
    public boolean opened = false;
    public boolean lowBattery = false;

    public int rssi = 0;
    public boolean changed = false;
    public boolean initial = true;

    public DoorStateData() {
    }

    public boolean getChnaged(){
        return changed;
    }

    public int getRssi() {
        return rssi;
    }

    // Returns and clears the changed flag; the first call always reports a change.
    public boolean isChanged() {
        // E.g. setLocked(false) then isChanged() gives true, a second isChanged() gives false, and
        // setLocked(false) again leaves it false.
        boolean result = changed;
        changed = false;

        if (initial) {
            initial = false;
            result = true;
        }

        return result;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isLowBattery() {
        return lowBattery;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setLocked(boolean locked) {
        if (this.locked != locked) {
            this.changed = true;
        }

        this.locked = locked;
    }

    public void setLowBattery(boolean lowBattery) {
        if (this.lowBattery != lowBattery) {
            this.changed = true;
        }

        this.lowBattery = lowBattery;
    }

    public void setOpened(boolean opened) {
        if (this.opened != opened) {
            this.changed = true;
        }

        this.opened = opened;
    }

    public void setRssi(int rssi) {
        // RSSI updates never raise changed, so signal drift alone is not reported by isChanged.
        this.rssi = rssi;
    }
}

/*
 * Adds alias accessors over the inherited GuestAccessableDoorLockInfo fields and holds no state of
 * its own. Saving and reading back therefore keeps every value. Each alias forwards to one
 * inherited accessor.
 */
package guest;

import app.doorlock.db.GuestAccessableDoorLockInfo;

import java.io.Serializable;

/**
 * A door a guest may open, as the store keeps it in its guest door list: the same fields as the
 * GuestAccessableDoorLockInfo row it is saved to and read back from.
 */
public class GuestDoor extends GuestAccessableDoorLockInfo implements Serializable {

    // The screens read the row under these names.

    /** The lock's own uid (kept as tempDoorLockUid). */
    public String getDoorLockUid() {
        return getTempDoorLockUid();
    }

    /**
     * Same value as getDoorLockUid.
     */
    public String getDoorUid() {
        return getTempDoorLockUid();
    }

    public String getBleMac() {
        return getDoorLockBleMac();
    }

    public String getGroupUid() {
        return getDoorLockGroupUid();
    }

    public String getGroupName() {
        return getDoorLockGroupName();
    }

    public String getModel() {
        return getDoorLockModel();
    }

    public String getVendor() {
        return getDoorLockVendor();
    }

    public String getDoorName() {
        return getDoorLockName();
    }

    public String getGuestInvitationCode() {
        return getInvitationCode();
    }

    /** The guest's name from the invitation (kept as name). */
    public String getGuestName() {
        return getName();
    }

    public String getImageUrl() {
        return getPicUrl();
    }

    /**
     * Writes through to the inherited picUrl, so getPicUrl and getImageUrl both see the new value.
     */
    public void setImageUrl(String imageUrl) {
        setPicUrl(imageUrl);
    }

    /** Seconds since the epoch. */
    public long getAccessStartTime() {
        return getAllowedTimeFrom();
    }

    /**
     * Same unit as the start, read from allowedTimeTo.
     */
    public long getAccessEndTime() {
        return getAllowedTimeTo();
    }

    // Days 1 to 7 run Sunday to Saturday, as java.util.Calendar numbers them.
    public boolean hasRecurringDay1() {
        return isAllowedWeekSun();
    }

    public boolean hasRecurringDay2() {
        return isAllowedWeekMon();
    }

    public boolean hasRecurringDay3() {
        return isAllowedWeekTue();
    }

    public boolean hasRecurringDay4() {
        return isAllowedWeekWed();
    }

    public boolean hasRecurringDay5() {
        return isAllowedWeekThu();
    }

    public boolean hasRecurringDay6() {
        return isAllowedWeekFri();
    }

    public boolean hasRecurringDay7() {
        return isAllowedWeekSat();
    }
}

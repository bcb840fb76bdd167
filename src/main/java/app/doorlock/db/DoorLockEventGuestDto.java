/*
 * Room entity for one guest lock event; its public fields map one-to-one onto columns, and the
 * getters and setters only read or write those fields.
 */
package app.doorlock.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/**
 * A guest's door lock event kept until the server has it. The primary key is all six columns
 * together, as in the DoorLockEventGuest table.
 */
@Entity(tableName = "DoorLockEventGuest", primaryKeys = {"tmpDoorLockUid", "doorLockGuestUid", "slotId", "eventTime", "eventCode", "appUidBase64"})
public class DoorLockEventGuestDto {

    // Marked non-null because it belongs to the composite key, so the column is NOT NULL and an
    // insert with a null value here fails.
    @ColumnInfo(name = "tmpDoorLockUid")
    @NonNull
    public String tmpDoorLockUid;

    @ColumnInfo(name = "doorLockGuestUid")
    @NonNull
    public String doorLockGuestUid;

    // The int and long key columns default to 0 when unset; two events that match in all six
    // values collide on the key.
    @ColumnInfo(name = "slotId")
    public int slotId;

    @ColumnInfo(name = "eventTime")
    public long eventTime;

    @ColumnInfo(name = "eventCode")
    public int eventCode;

    @ColumnInfo(name = "appUidBase64")
    @NonNull
    public String appUidBase64;

    public String getTmpDoorLockUid() {
        return tmpDoorLockUid;
    }

    // The setters take unannotated Strings, so passing null compiles but leaves a key column null,
    // which the NOT NULL column rejects on insert.
    public void setTmpDoorLockUid(String tmpDoorLockUid) {
        this.tmpDoorLockUid = tmpDoorLockUid;
    }

    public String getDoorLockGuestUid() {
        return doorLockGuestUid;
    }

    public void setDoorLockGuestUid(String doorLockGuestUid) {
        this.doorLockGuestUid = doorLockGuestUid;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getAppUidBase64() {
        return appUidBase64;
    }

    public void setAppUidBase64(String appUidBase64) {
        this.appUidBase64 = appUidBase64;
    }
}

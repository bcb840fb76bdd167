/*
 * Room entity for the GuestGroupInfo table, with the same columns as GroupInfo but kept in a
 * separate table.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity(tableName = "GuestGroupInfo")
public class GuestGroupInfo {

    @PrimaryKey
    @NonNull
    public String groupUid;

    @ColumnInfo(name = "groupName")
    public String groupName;

    /**
     * The default of 1 applies only to rows written without this column, for example by raw SQL or
     * a migration. A GuestGroupInfo built in code starts false and is stored as false unless
     * setGuestMode(true) is called.
     */
    @ColumnInfo(name = "guestMode", defaultValue = "1")
    public boolean guestMode;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @NonNull
    public String getGroupUid() {
        return groupUid;
    }

    public void setGroupUid(@NonNull String groupUid) {
        this.groupUid = groupUid;
    }

    public boolean isGuestMode() {
        return guestMode;
    }

    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
    }

}

/*
 * Room entity for the GroupInfo table, one row per group keyed by groupUid, with a name and a
 * guestMode flag. guestMode's SQL default is 0, while GuestGroupInfo's otherwise identical layout
 * defaults it to 1. A new Java object reads false in both until set.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity(tableName = "GroupInfo")
public class GroupInfo {

    @PrimaryKey
    @NonNull
    public String groupUid;

    @ColumnInfo(name = "groupName")
    public String groupName;

    @ColumnInfo(name = "guestMode", defaultValue = "0")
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

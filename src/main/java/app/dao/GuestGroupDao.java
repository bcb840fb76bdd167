/*
 * Declares Room access to GuestGroupInfo rows. It can read them all sorted by groupName, clear the
 * table, drop one group by groupUid, or insert with replace on a key conflict.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.doorlock.db.GuestGroupInfo;

/**
 * Room DAO for the groups of a guest's doors; getAll sorts by group name.
 */
@Dao
public interface GuestGroupDao {
    @Query("SELECT * FROM GuestGroupInfo ORDER BY groupName")
    List<GuestGroupInfo> getAll();

    @Query("DELETE FROM GuestGroupInfo")
    void deleteAll();

    @Query("DELETE FROM GuestGroupInfo WHERE groupUid = :groupUid")
    void deleteByGroupUid(String groupUid);

    /**
     * A group whose key already exists is overwritten, so inserting a fetched list again refreshes
     * the rows.
     */
    @Insert(onConflict = REPLACE)
    void insert(GuestGroupInfo... guestGroupInfos);
}

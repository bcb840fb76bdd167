/*
 * Declares the Room access contract for the GroupInfo table: a listing sorted by groupName, lookup
 * by groupUid, a full wipe, and varargs insert, update and delete, where an insert on an existing
 * key replaces the stored row.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.doorlock.db.GroupInfo;

@Dao
public interface GroupInfoDao {
    @Query("SELECT * FROM GroupInfo ORDER BY groupName")
    List<GroupInfo> getAll();

    @Query("DELETE FROM GroupInfo")
    void deleteAll();

    @Query("SELECT * FROM GroupInfo WHERE groupUid = :groupUid")
    GroupInfo getByGroupUid(String groupUid);

    @Update
    void update(GroupInfo... groupInfos);

    @Insert(onConflict = REPLACE)
    void insert(GroupInfo... groupInfos);

    @Delete
    void delete(GroupInfo... groupInfos);
}

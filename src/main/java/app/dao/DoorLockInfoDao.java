/*
 * Declares the Room access contract for the DoorLockInfo table: a listing sorted by groupName then
 * name, lookup by doorLockUid, a full wipe, and varargs insert, update and delete, with inserts
 * replacing a conflicting row.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.doorlock.db.DoorLockInfo;

@Dao
public interface DoorLockInfoDao {
    @Query("SELECT * FROM DoorLockInfo ORDER BY groupName, name")
    List<DoorLockInfo> getAll();

    @Query("DELETE FROM DoorLockInfo")
    void deleteAll();

    @Query("SELECT * FROM DoorLockInfo WHERE doorLockUid = :doorLockUid")
    DoorLockInfo getByUid(String doorLockUid);

    @Update
    void update(DoorLockInfo... doorLockInfos);

    @Insert(onConflict = REPLACE)
    void insert(DoorLockInfo... doorLockInfos);

    @Delete
    void delete(DoorLockInfo... doorLockInfos);
}

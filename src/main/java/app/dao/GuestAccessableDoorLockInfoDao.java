/*
 * Declares the Room access contract for the GuestAccessableDoorLockInfo table, with lookup and
 * removal by doorLockGuestUid: a listing sorted by doorLockName, a full wipe, and varargs insert,
 * update and delete, with replace on insert conflicts.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import app.doorlock.db.GuestAccessableDoorLockInfo;

@Dao
public interface GuestAccessableDoorLockInfoDao {
    @Query("SELECT * FROM GuestAccessableDoorLockInfo ORDER BY doorLockName")
    List<GuestAccessableDoorLockInfo> getAll();

    @Query("DELETE FROM GuestAccessableDoorLockInfo")
    void deleteAll();

    @Query("SELECT * FROM GuestAccessableDoorLockInfo WHERE doorLockGuestUid = :doorLockGuestUid")
    GuestAccessableDoorLockInfo getByGuestUid(String doorLockGuestUid);

    /**
     * Removes by key alone, so a caller holding only the doorLockGuestUid need not load the entity
     * first; a null argument matches no row.
     */
    @Query("DELETE FROM GuestAccessableDoorLockInfo WHERE doorLockGuestUid = :doorLockGuestUid")
    void deleteByGuestUid(String doorLockGuestUid);

    @Update
    void update(GuestAccessableDoorLockInfo... guestAccessableDoorLockInfos);

    @Insert(onConflict = REPLACE)
    void insert(GuestAccessableDoorLockInfo... guestAccessableDoorLockInfos);

    @Delete
    void delete(GuestAccessableDoorLockInfo... guestAccessableDoorLockInfos);
}

/*
 * Room generates the database access for the DoorLockEventGuest table of DoorLockEventGuestDto
 * rows from these annotations. findByKey and deleteByKey match one guest event on six columns
 * together: tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode and appUidBase64.
 */
package app.dao;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.doorlock.db.DoorLockEventGuestDto;

/**
 * Room access to the DoorLockEventGuest table: guest events kept until the server has them. The
 * SQL here matches the queries in DoorLockEventGuestDaoImpl.
 */
@Dao
public interface DoorLockEventGuestDao {

    @Query("SELECT * FROM DoorLockEventGuest")
    List<DoorLockEventGuestDto> getAll();

    /**
     * REPLACE: a row whose key already exists is overwritten rather than causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DoorLockEventGuestDto... doorLockEventGuestDto);

    @Update
    void update(DoorLockEventGuestDto... doorLockEventGuestDao);

    @Delete
    void delete(DoorLockEventGuestDto... doorLockEventGuestDao);

    /**
     * Returns null when no row matches all six values. A null string argument never matches,
     * because SQL = with NULL is never true.
     */
    @Query("SELECT * FROM DoorLockEventGuest WHERE tmpDoorLockUid = :tmpDoorLockUid and doorLockGuestUid = :doorLockGuestUid and slotId = :slotId and eventTime = :eventTime and eventCode = :eventCode and appUidBase64 = :appUidBase64")
    DoorLockEventGuestDto findByKey(String tmpDoorLockUid, String doorLockGuestUid, int slotId, long eventTime, int eventCode, String appUidBase64);

    /**
     * Returns a boxed count of deleted rows, 0 when nothing matched.
     */
    @Query("DELETE FROM DoorLockEventGuest WHERE tmpDoorLockUid = :tmpDoorLockUid and doorLockGuestUid = :doorLockGuestUid and slotId = :slotId and eventTime = :eventTime and eventCode = :eventCode and appUidBase64 = :appUidBase64")
    Integer deleteByKey(String tmpDoorLockUid, String doorLockGuestUid, int slotId, long eventTime, int eventCode, String appUidBase64);
}

/*
 * Room generates the database access for the DoorLockEvent table of DoorLockEvent2 rows from these
 * annotations. findByKey and deleteByKey match one event on five columns together: doorLockUid,
 * userUid, slotId, eventTime and eventCode.
 */
package app.dao;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.doorlock.db.DoorLockEvent2;

/**
 * Room access to the DoorLockEvent table: events kept until the server has them. The SQL here
 * matches the queries in DoorLockEventDaoImpl.
 */
@Dao
public interface DoorLockEventDao {

    @Query("SELECT * FROM DoorLockEvent")
    List<DoorLockEvent2> getAll();

    /**
     * REPLACE: inserting a row whose key already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DoorLockEvent2... doorLockEventDao);

    @Update
    void update(DoorLockEvent2... doorLockEventDao);

    @Delete
    void delete(DoorLockEvent2... doorLockEventDao);

    /**
     * Returns null when no row matches all five values. A null doorLockUid or userUid never
     * matches, since SQL = with NULL is never true.
     */
    @Query("SELECT * FROM DoorLockEvent WHERE doorLockUid = :doorLockUid and userUid = :userUid and slotId = :slotId and eventTime = :eventTime and eventCode = :eventCode")
    DoorLockEvent2 findByKey(String doorLockUid, String userUid, int slotId, long eventTime, int eventCode);

    /**
     * Returns the number of rows deleted, 0 when nothing matched.
     */
    @Query("DELETE FROM DoorLockEvent WHERE doorLockUid = :doorLockUid and userUid = :userUid and slotId = :slotId and eventTime = :eventTime and eventCode = :eventCode")
    int deleteByKey(String doorLockUid, String userUid, int slotId, long eventTime, int eventCode);
}

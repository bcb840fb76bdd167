/*
 * Declares the Room data access operations for the BridgeInfo table: listing every row sorted by
 * name, looking one up by bridgeUid, and batch insert-or-replace, update and delete of the given
 * entities.
 */
package app.dao;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.doorlock.db.BridgeInfo;

@Dao
public interface BridgeInfoDao {

    @Query("SELECT * FROM BridgeInfo ORDER BY name")
    List<BridgeInfo> getAll();

    @Update
    void update(BridgeInfo... bridgeInfoDtos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BridgeInfo... bridgeInfoDtos);

    @Query("SELECT * FROM BridgeInfo WHERE bridgeUid = :bridgeUid")
    BridgeInfo findByBridgeUid(String bridgeUid);

    @Delete
    void delete(BridgeInfo... bridgeInfoDtos);

}

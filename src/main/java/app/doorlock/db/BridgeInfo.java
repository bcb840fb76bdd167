/*
 * Room entity for the BridgeInfo table, one row per bridge keyed by bridgeUid, with nullable
 * serialNo and name text columns that the getters and setters read and write without checks.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity(tableName = "BridgeInfo")
public class BridgeInfo {

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @PrimaryKey
    @NonNull
    public String bridgeUid;

    @ColumnInfo(name = "serialNo")
    public String serialNo;

    @NonNull
    public String getBridgeUid() {
        return bridgeUid;
    }

    public void setBridgeUid(@NonNull String bridgeUid) {
        this.bridgeUid = bridgeUid;
    }

    public String getName() {
        return name;
    }

    @ColumnInfo(name = "name")
    public String name;

    public void setName(String name) {
        this.name = name;
    }
}

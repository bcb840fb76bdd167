/*
 * Room entity for the DoorLockEvent table, one row per lock event. Queries use the table name, not
 * the class name. The five columns together form the primary key, so two rows differ only if the
 * lock, user, slot, time or code differs.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import androidx.annotation.NonNull;

/**
 * An event whose five values all match a stored row clashes on the key. What happens then depends
 * on the conflict strategy of the call that inserts it.
 */
@Entity(tableName = "DoorLockEvent", primaryKeys = {"doorLockUid", "userUid", "slotId", "eventTime", "eventCode"})
public class DoorLockEvent2 {

    @ColumnInfo(name = "doorLockUid")
    @NonNull
    public String doorLockUid;

    @ColumnInfo(name = "userUid")
    @NonNull
    public String userUid;

    // Boxed types marked @NonNull map to NOT NULL columns. slotId, eventTime and eventCode start
    // as null on a new object, so each must be set before an insert or the insert fails.
    @ColumnInfo(name = "slotId")
    @NonNull
    public Integer slotId;

    @ColumnInfo(name = "eventTime")
    @NonNull
    public Long eventTime;

    @ColumnInfo(name = "eventCode")
    @NonNull
    public Integer eventCode;

    /**
     获取门锁UniqueId
     @return 门锁UniqueId
     */
    public String getDoorLockUid() {
        return doorLockUid;
    }

    /**
     设置门锁UniqueId
     */
    public void setDoorLockUid(String doorLockUid) {
        this.doorLockUid = doorLockUid;
    }

    /**
     获取事件代码
     @return 事件代码
     */
    public Integer getEventCode() {
        return eventCode;
    }

    /**
     设置事件代码
     */
    public void setEventCode(Integer eventCode) {
        this.eventCode = eventCode;
    }

    /**
     获取事件时间
     @return 事件时间
     */
    public Long getEventTime() {
        return eventTime;
    }

    /**
     设置事件时间
     */
    public void setEventTime(Long eventTime) {
        this.eventTime = eventTime;
    }

    /**
     获取槽位
     @return 槽位
     */
    public Integer getSlotId() {
        return slotId;
    }

    /**
     设置槽位
     */
    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }

    /**
     获取用户UniqueId
     @return 用户UniqueId
     */
    public String getUserUid() {
        return userUid;
    }

    /**
     设置用户UniqueId
     */
    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}

/*
 * Room entity for the GuestAccessableDoorLockInfo table, one row per guest's access to a lock,
 * keyed by doorLockGuestUid. Each row carries its own copy of the lock's identity and capability
 * fields, the guest's time window and weekday flags, the guest's name and picture, the lock group,
 * and invitation data. The class is Serializable, so a whole row can pass through Java
 * serialization, for example as an Android Intent extra or Bundle value. Room reads and writes the
 * public fields directly, so the accessors hold no logic.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

/**
 * Serialization currently covers every field, because all fields are strings, longs, ints or
 * booleans. Adding a field of a non-serializable type would make serializing an instance throw.
 */
@Entity(tableName = "GuestAccessableDoorLockInfo")
public class GuestAccessableDoorLockInfo implements java.io.Serializable {

    @NonNull
    @PrimaryKey
    public String doorLockGuestUid;

    /** 临时门锁UniqueId */
    @ColumnInfo(name = "tempDoorLockUid")
    public String tempDoorLockUid;

    /** 门锁生产商代码 */
    @ColumnInfo(name = "doorLockVendor")
    public String doorLockVendor;

    /** 门锁机型 */
    @ColumnInfo(name = "doorLockModel")
    public String doorLockModel;

    /** 门锁名称 */
    @ColumnInfo(name = "doorLockName")
    public String doorLockName;

    /** 门锁蓝牙地址 */
    @ColumnInfo(name = "doorLockBleMac")
    public String doorLockBleMac;

    /** 门锁功能位 */
    @ColumnInfo(name = "doorLockFeatureFlag")
    public long doorLockFeatureFlag;

    /** 扩展广播蓝牙地址 */
    @ColumnInfo(name = "featureAdvBleMac")
    public String featureAdvBleMac;

    /** 功能代际 */
    @ColumnInfo(name = "featureGenerationNo")
    public int featureGenerationNo;

    /** 可以支持的用户槽位数量 */
    @ColumnInfo(name = "featureSlotCount")
    public int featureSlotCount;

    /** 可以支持的一次性密码个数 */
    @ColumnInfo(name = "featureOtpType")
    public int featureOtpType;

    /** 可以支持的定时密码个数 */
    @ColumnInfo(name = "featureSchedulePinType")
    public int featureSchedulePinType;

    /** 可以支持的射频卡个数 */
    @ColumnInfo(name = "featureRFCardType")
    public int featureRFCardType;

    /** 可以支持的指纹个数 */
    @ColumnInfo(name = "featureFingerprintType")
    public int featureFingerprintType;

    /** 可以支持的遥控器个数 */
    @ColumnInfo(name = "featureRemoconType")
    public int featureRemoconType;

    /** 可以支持的Z-Wave个数 */
    @ColumnInfo(name = "featureZwaveType")
    public int featureZwaveType;

    /**
     * Like the weekday and allowed flags, this boolean has an SQL default of 0, which applies only
     * to rows written without the column. Room inserts store the field's value, which is false
     * unless set.
     */
    @ColumnInfo(name = "featureSupportMasterPin", defaultValue = "0")
    public boolean featureSupportMasterPin;

    /** 设置信息位 */
    @ColumnInfo(name = "featureConfigType")
    public int featureConfigType;

    /** 允许时间起始值 */
    @ColumnInfo(name = "allowedTimeFrom")
    public long allowedTimeFrom;

    /** 允许时间结束值 */
    @ColumnInfo(name = "allowedTimeTo")
    public long allowedTimeTo;

    /** 允许时间周日 */
    @ColumnInfo(name = "allowedWeekSun", defaultValue = "0")
    public boolean allowedWeekSun;

    /** 允许时间周一 */
    @ColumnInfo(name = "allowedWeekMon", defaultValue = "0")
    public boolean allowedWeekMon;

    /** 允许时间周二 */
    @ColumnInfo(name = "allowedWeekTue", defaultValue = "0")
    public boolean allowedWeekTue;

    /** 允许时间周三 */
    @ColumnInfo(name = "allowedWeekWed", defaultValue = "0")
    public boolean allowedWeekWed;

    /** 允许时间周四 */
    @ColumnInfo(name = "allowedWeekThu", defaultValue = "0")
    public boolean allowedWeekThu;

    /** 允许时间周五 */
    @ColumnInfo(name = "allowedWeekFri", defaultValue = "0")
    public boolean allowedWeekFri;

    /** 允许时间周六 */
    @ColumnInfo(name = "allowedWeekSat", defaultValue = "0")
    public boolean allowedWeekSat;

    /** 操作钥匙唯一标识(二维码) */
    @ColumnInfo(name = "pinCode")
    public String pinCode;

    /** 出入人员名前 */
    @ColumnInfo(name = "name")
    public String name;

    /** 出入人员头像存储路径 */
    @ColumnInfo(name = "picUrl")
    public String picUrl;

    /** 门锁分组UniqueId */
    @ColumnInfo(name = "doorLockGroupUid")
    public String doorLockGroupUid;

    /** 门锁分组名称 */
    @ColumnInfo(name = "doorLockGroupName")
    public String doorLockGroupName;

    /** 是否允许出入 */
    @ColumnInfo(name = "allowed", defaultValue = "0")
    public boolean allowed;

    /** 操作钥匙唯一标识(二维码)链接地址 */
    @ColumnInfo(name = "pinCodeLink")
    public String pinCodeLink;

    /** 邀请链接地址 */
    @ColumnInfo(name = "invitationLink")
    public String invitationLink;

    /** 邀请状态 */
    @ColumnInfo(name = "invitationStatus")
    public String invitationStatus;

    /** 邀请码 */
    @ColumnInfo(name = "invitationCode")
    public String invitationCode;

    /**
     * allowedTimeFrom and allowedTimeTo are stored as given, and no ordering between them is
     * enforced here. Both are primitive longs, so the columns are NOT NULL and each reads 0 on a
     * new object.
     */
    public long getAllowedTimeFrom() {
        return allowedTimeFrom;
    }

    public void setAllowedTimeFrom(long allowedTimeFrom) {
        this.allowedTimeFrom = allowedTimeFrom;
    }

    public long getAllowedTimeTo() {
        return allowedTimeTo;
    }

    public void setAllowedTimeTo(long allowedTimeTo) {
        this.allowedTimeTo = allowedTimeTo;
    }

    public String getDoorLockBleMac() {
        return doorLockBleMac;
    }

    public void setDoorLockBleMac(String doorLockBleMac) {
        this.doorLockBleMac = doorLockBleMac;
    }

    /**
     * The feature flag is a long here but a String featureFlag in DoorLockInfo, so copying between
     * the two entities needs a conversion.
     */
    public long getDoorLockFeatureFlag() {
        return doorLockFeatureFlag;
    }

    public void setDoorLockFeatureFlag(long doorLockFeatureFlag) {
        this.doorLockFeatureFlag = doorLockFeatureFlag;
    }

    public String getDoorLockGroupName() {
        return doorLockGroupName;
    }

    public String getDoorLockGroupUid() {
        return doorLockGroupUid;
    }

    @NonNull
    public String getDoorLockGuestUid() {
        return doorLockGuestUid;
    }

    public String getDoorLockModel() {
        return doorLockModel;
    }

    public void setDoorLockModel(String doorLockModel) {
        this.doorLockModel = doorLockModel;
    }

    public String getDoorLockName() {
        return doorLockName;
    }

    public void setDoorLockName(String doorLockName) {
        this.doorLockName = doorLockName;
    }

    public String getDoorLockVendor() {
        return doorLockVendor;
    }

    public void setDoorLockVendor(String doorLockVendor) {
        this.doorLockVendor = doorLockVendor;
    }

    /**
     * featureAdvBleMac is a separate column from doorLockBleMac. Each getter returns its own
     * value, and either may be null.
     */
    public String getFeatureAdvBleMac() {
        return featureAdvBleMac;
    }

    public void setFeatureAdvBleMac(String featureAdvBleMac) {
        this.featureAdvBleMac = featureAdvBleMac;
    }

    public int getFeatureConfigType() {
        return featureConfigType;
    }

    public void setFeatureConfigType(int featureConfigType) {
        this.featureConfigType = featureConfigType;
    }

    public int getFeatureFingerprintType() {
        return featureFingerprintType;
    }

    public void setFeatureFingerprintType(int featureFingerprintType) {
        this.featureFingerprintType = featureFingerprintType;
    }

    public int getFeatureGenerationNo() {
        return featureGenerationNo;
    }

    public void setFeatureGenerationNo(int featureGenerationNo) {
        this.featureGenerationNo = featureGenerationNo;
    }

    /**
     * The feature count getters return primitive ints, so a lock whose capabilities were never
     * copied in reports 0 for each rather than null.
     */
    public int getFeatureOtpType() {
        return featureOtpType;
    }

    public void setFeatureOtpType(int featureOtpType) {
        this.featureOtpType = featureOtpType;
    }

    public int getFeatureRFCardType() {
        return featureRFCardType;
    }

    public void setFeatureRFCardType(int featureRFCardType) {
        this.featureRFCardType = featureRFCardType;
    }

    public int getFeatureRemoconType() {
        return featureRemoconType;
    }

    public void setFeatureRemoconType(int featureRemoconType) {
        this.featureRemoconType = featureRemoconType;
    }

    public int getFeatureSchedulePinType() {
        return featureSchedulePinType;
    }

    public void setFeatureSchedulePinType(int featureSchedulePinType) {
        this.featureSchedulePinType = featureSchedulePinType;
    }

    public int getFeatureSlotCount() {
        return featureSlotCount;
    }

    public void setFeatureSlotCount(int featureSlotCount) {
        this.featureSlotCount = featureSlotCount;
    }

    public int getFeatureZwaveType() {
        return featureZwaveType;
    }

    public void setFeatureZwaveType(int featureZwaveType) {
        this.featureZwaveType = featureZwaveType;
    }

    /**
     * The weekday setters are independent and there is no combined field. A weekly schedule is the
     * seven flags read together, with Sunday through Saturday each in its own column.
     */
    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setAllowedWeekFri(boolean allowedWeekFri) {
        this.allowedWeekFri = allowedWeekFri;
    }

    public void setAllowedWeekMon(boolean allowedWeekMon) {
        this.allowedWeekMon = allowedWeekMon;
    }

    public void setAllowedWeekSat(boolean allowedWeekSat) {
        this.allowedWeekSat = allowedWeekSat;
    }

    public void setAllowedWeekSun(boolean allowedWeekSun) {
        this.allowedWeekSun = allowedWeekSun;
    }

    public void setAllowedWeekThu(boolean allowedWeekThu) {
        this.allowedWeekThu = allowedWeekThu;
    }

    public void setAllowedWeekTue(boolean allowedWeekTue) {
        this.allowedWeekTue = allowedWeekTue;
    }

    public void setAllowedWeekWed(boolean allowedWeekWed) {
        this.allowedWeekWed = allowedWeekWed;
    }

    /**
     * invitationCode, invitationLink and invitationStatus are free text columns stored as given.
     * Because status is a String, whatever status values callers use are kept as text.
     */
    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationLink() {
        return invitationLink;
    }

    public String getInvitationStatus() {
        return invitationStatus;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * pinCode and pinCodeLink are separate columns, so setting one does not update the other.
     */
    public String getPinCode() {
        return pinCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPinCodeLink() {
        return pinCodeLink;
    }

    public void setPinCodeLink(String pinCodeLink) {
        this.pinCodeLink = pinCodeLink;
    }

    /**
     * tempDoorLockUid is its own nullable column, apart from the key. No relation to
     * DoorLockInfo.doorLockUid is declared.
     */
    public String getTempDoorLockUid() {
        return tempDoorLockUid;
    }

    /**
     * The parameter is named tmpDoorLockUid, so the bare tempDoorLockUid on the next line refers
     * to the field without needing this.
     */
    public void setTempDoorLockUid(String tmpDoorLockUid) {
        tempDoorLockUid = tmpDoorLockUid;
    }

    /**
     * allowed is stored on its own, beside the weekday flags and the time window. This class does
     * not combine them into a single access decision.
     */
    public boolean isAllowed() {
        return allowed;
    }

    public boolean isAllowedWeekFri() {
        return allowedWeekFri;
    }

    public boolean isAllowedWeekMon() {
        return allowedWeekMon;
    }

    public boolean isAllowedWeekSat() {
        return allowedWeekSat;
    }

    public boolean isAllowedWeekSun() {
        return allowedWeekSun;
    }

    public boolean isAllowedWeekThu() {
        return allowedWeekThu;
    }

    public boolean isAllowedWeekTue() {
        return allowedWeekTue;
    }

    public boolean isAllowedWeekWed() {
        return allowedWeekWed;
    }

    public boolean isFeatureSupportMasterPin() {
        return featureSupportMasterPin;
    }

    public void setFeatureSupportMasterPin(boolean featureSupportMasterPin) {
        this.featureSupportMasterPin = featureSupportMasterPin;
    }

    /**
     * doorLockGroupName is a copy of the group's name held in this row next to doorLockGroupUid. A
     * group rename has to be written here too for the two to agree.
     */
    public void setDoorLockGroupName(String doorLockGroupName) {
        this.doorLockGroupName = doorLockGroupName;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setInvitationLink(String invitationLink) {
        this.invitationLink = invitationLink;
    }

    public void setInvitationStatus(String invitationStatus) {
        this.invitationStatus = invitationStatus;
    }

    public void setDoorLockGroupUid(String doorLockGroupUid) {
        this.doorLockGroupUid = doorLockGroupUid;
    }

    /**
     * Room matches updates by primary key. Changing the key on an object already stored and then
     * updating it through Room targets a different row.
     */
    public void setDoorLockGuestUid(@NonNull String doorLockGuestUid) {
        this.doorLockGuestUid = doorLockGuestUid;
    }
}

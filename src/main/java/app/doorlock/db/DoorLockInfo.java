/*
 * Room entity for the DoorLockInfo table, one row per lock keyed by doorLockUid, holding its
 * bridge, group, identity and capability fields. String fields map to nullable columns. The int
 * and boolean fields map to NOT NULL columns and read 0 or false on a new object until set. Room
 * reads and writes the public fields directly, so the getters and setters are for app code and add
 * no checks.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity(tableName = "DoorLockInfo")
public class DoorLockInfo {

    @PrimaryKey
    @NonNull
    public String doorLockUid;            // 唯一标识

    /**
     * Holds the bridge's uid as plain text. No foreign key is declared, so this value matches
     * BridgeInfo.bridgeUid only by content and stays in place if that bridge row is removed.
     */
    @ColumnInfo(name = "bridgeUid")
    public String bridgeUid;      // 蓝牙网关UniqueId

    @ColumnInfo(name = "bleMac")
    public String bleMac;         // 蓝牙地址

    @ColumnInfo(name = "serialNo")
    public String serialNo;       // 门锁序列号

    /**
     * The group's name is kept in its own column next to groupUid rather than looked up, so a
     * change to a group's name has to be written here as well for the two to agree.
     */
    @ColumnInfo(name = "groupUid")
    public String groupUid;       // 所属分组UniqueId

    @ColumnInfo(name = "groupName")
    public String groupName;      // 所属分组名称

    @ColumnInfo(name = "countryCode")
    public String countryCode;    // 国家代码

    @ColumnInfo(name = "name")
    public String name;           // 门锁名称

    @ColumnInfo(name = "vendor")
    public String vendor;         // 生产商代码

    @ColumnInfo(name = "model")
    public String model;          // 机型

    /**
     * featureFlag is text here, while GuestAccessableDoorLockInfo keeps doorLockFeatureFlag as a
     * long, so copying between the two needs a conversion.
     */
    @ColumnInfo(name = "featureFlag")
    public String featureFlag;

    @ColumnInfo(name = "guestInvitationCode")
    public String guestInvitationCode;

    /**
     * defaultValue only sets the SQL DEFAULT, which applies when a row is written without this
     * column, such as by a migration that adds it. Objects written through Room store the field's
     * current value, which is false unless set.
     */
    @ColumnInfo(name = "guestDoor", defaultValue = "0")
    public boolean guestDoor;  // 是否访客门锁

    @ColumnInfo(name = "featureAdvBleMac")
    public String featureAdvBleMac;

    /**
     * The capability counts and types are primitive ints, so their columns are NOT NULL. A lock
     * whose capabilities were never filled in is stored with 0 in each.
     */
    @ColumnInfo(name = "featureGenerationNo")
    public int featureGenerationNo;

    @ColumnInfo(name = "featureSlotCount")
    public int featureSlotCount;

    @ColumnInfo(name = "featureOtpType")
    public int featureOtpType;

    @ColumnInfo(name = "featureSchedulePinType")
    public int featureSchedulePinType;

    @ColumnInfo(name = "featureRFCardType")
    public int featureRFCardType;

    @ColumnInfo(name = "featureFingerprintType")
    public int featureFingerprintType;

    @ColumnInfo(name = "featureRemoconType")
    public int featureRemoconType;

    @ColumnInfo(name = "featureZwaveType")
    public int featureZwaveType;

    /**
     * Like the int capability fields, this NOT NULL column has no defaultValue, so a migration
     * that adds it needs to supply its own default.
     */
    @ColumnInfo(name = "featureSupportMasterPin")
    public boolean featureSupportMasterPin;

    @ColumnInfo(name = "featureConfigType")
    public int featureConfigType;

    @ColumnInfo(name = "imagePath")
    public String imagePath;

    public String getBleMac() {
        return bleMac;
    }

    public void setBleMac(String bleMac) {
        this.bleMac = bleMac;
    }

    /**
     获取蓝牙网关UniqueId
     @return 蓝牙网关UniqueId
     */
    public String getBridgeUid() {
        return bridgeUid;
    }

    /**
     设置蓝牙网关UniqueId
     */
    public void setBridgeUid(String bridgeUid) {
        this.bridgeUid = bridgeUid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     获取门锁UniqueId
     */
    @NonNull
    public String getDoorLockUid() {
        return doorLockUid;
    }

    public void setDoorLockUid(@NonNull String doorLockUid) {
        this.doorLockUid = doorLockUid;
    }

    /**
     * featureAdvBleMac is a separate column from bleMac. Each getter returns its own value, and
     * either may be null.
     */
    public String getFeatureAdvBleMac() {
        return featureAdvBleMac;
    }

    public int getFeatureConfigType() {
        return featureConfigType;
    }

    public int getFeatureFingerprintType() {
        return featureFingerprintType;
    }

    public String getFeatureFlag() {
        return featureFlag;
    }

    public int getFeatureGenerationNo() {
        return featureGenerationNo;
    }

    public int getFeatureOtpType() {
        return featureOtpType;
    }

    public int getFeatureRFCardType() {
        return featureRFCardType;
    }

    public int getFeatureRemoconType() {
        return featureRemoconType;
    }

    public int getFeatureSchedulePinType() {
        return featureSchedulePinType;
    }

    public int getFeatureSlotCount() {
        return featureSlotCount;
    }

    public int getFeatureZwaveType() {
        return featureZwaveType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupUid() {
        return groupUid;
    }

    public String getGuestInvitationCode() {
        return guestInvitationCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getVendor() {
        return vendor;
    }

    public boolean isFeatureSupportMasterPin() {
        return featureSupportMasterPin;
    }

    public boolean isGuestDoor() {
        return guestDoor;
    }

    public void setFeatureAdvBleMac(String featureAdvBleMac) {
        this.featureAdvBleMac = featureAdvBleMac;
    }

    public void setFeatureConfigType(int featureConfigType) {
        this.featureConfigType = featureConfigType;
    }

    public void setFeatureFingerprintType(int featureFingerprintType) {
        this.featureFingerprintType = featureFingerprintType;
    }

    public void setFeatureFlag(String featureFlag) {
        this.featureFlag = featureFlag;
    }

    public void setFeatureGenerationNo(int featureGenerationNo) {
        this.featureGenerationNo = featureGenerationNo;
    }

    public void setFeatureOtpType(int featureOtpType) {
        this.featureOtpType = featureOtpType;
    }

    public void setFeatureRFCardType(int featureRFCardType) {
        this.featureRFCardType = featureRFCardType;
    }

    public void setFeatureRemoconType(int featureRemoconType) {
        this.featureRemoconType = featureRemoconType;
    }

    public void setFeatureSchedulePinType(int featureSchedulePinType) {
        this.featureSchedulePinType = featureSchedulePinType;
    }

    public void setFeatureSlotCount(int featureSlotCount) {
        this.featureSlotCount = featureSlotCount;
    }

    public void setFeatureSupportMasterPin(boolean featureSupportMasterPin) {
        this.featureSupportMasterPin = featureSupportMasterPin;
    }

    public void setFeatureZwaveType(int featureZwaveType) {
        this.featureZwaveType = featureZwaveType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupUid(String groupUid) {
        this.groupUid = groupUid;
    }

    public void setGuestDoor(boolean guestDoor) {
        this.guestDoor = guestDoor;
    }

    public void setGuestInvitationCode(String guestInvitationCode) {
        this.guestInvitationCode = guestInvitationCode;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

}

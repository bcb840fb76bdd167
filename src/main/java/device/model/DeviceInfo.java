/*
 * Serializable bean describing one device: text identifiers and addresses, grouping and guest
 * data, and a set of integer and boolean feature values. Callers fill it through setters or the
 * public fields and read it back through getters. hasBridge is the one method that derives a
 * value, and it derives it from bridgeUid.
 */
package device.model;

import java.io.Serializable;

/**
 * Every field is a String, int or boolean, so Java serialization writes the whole object without
 * needing any other Serializable type.
 */
public class DeviceInfo implements Serializable {
	/**
	 * Stays null until set; hasBridge treats both null and the empty string as no bridge.
	 */
	public String bridgeUid;
	public String bleMac;
	public String countryCode;
	public String name;
	public String doorLockUid;
	public String featureAdvBleMac;
	/**
	 * featureFlag is kept as a String, unlike the int feature fields below.
	 */
	public String featureFlag;
	public String groupName;
	public String groupUid;
	public String guestInvitationCode;
	public String imagePath;
	public String model;
	public String serialNo;
	public String vendor;
	/**
	 * Booleans default to false and ints to 0, so an instance read before it is populated reports
	 * every feature as off or zero.
	 */
	public boolean featureSupportMasterPin;
	public boolean guestDoor;
	/**
	 * Feature ints hold whatever number they are given; nothing here checks them against a set or
	 * range.
	 */
	public int featureConfigType;
	public int featureFingerprintType;
	public int featureGenerationNo;
	public int featureOtpType;
	public int featureRFCardType;
	public int featureRemoconType;
	public int featureSchedulePinType;
	public int featureSlotCount;
	public int featureZwaveType;

	/**
	 * Setters store the argument as given, with no range, format or null checks.
	 */
	public void setBleMac(String bleMac) {
		this.bleMac = bleMac;
	}

	public void setBridgeUid(String bridgeUid) {
		this.bridgeUid = bridgeUid;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setDoorLockUid(String doorLockUid) {
		this.doorLockUid = doorLockUid;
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

	/**
	 * Getters return the stored field unchanged, so string getters return null for fields never
	 * set.
	 */
	public String getBleMac() {
		return bleMac;
	}

	public String getBridgeUid() {
		return bridgeUid;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getDoorLockUid() {
		return doorLockUid;
	}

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

	/**
	 * True only for a non-null, non-empty bridgeUid: null gives false, "" gives false, and a
	 * single space gives true because the value is not trimmed. The null check runs first, so
	 * equals is never called on null.
	 */
	public boolean hasBridge() {
		return bridgeUid != null && !bridgeUid.equals("");
	}

	/**
	 * Boolean fields use the is prefix instead of get.
	 */
	public boolean isFeatureSupportMasterPin() {
		return featureSupportMasterPin;
	}

	public boolean isGuestDoor() {
		return guestDoor;
	}
}

/*
 * Describes one guest's access to one door lock as Gson reads it from JSON: lock identity, vendor
 * and model, a set of feature fields, the lock's group, and the guest's PIN details. Every field
 * has an @SerializedName key equal to its own name, and each public getter returns its field
 * unchanged. The class has no setters, so values come only from deserialization or direct field
 * writes. It implements Serializable so instances can pass through Java serialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DoorLockAccess implements Serializable {

    @SerializedName("doorLockGuestUid")
    public String doorLockGuestUid;
    @SerializedName("doorLockUid")
    public String doorLockUid;
    @SerializedName("doorLockName")
    public String doorLockName;
    @SerializedName("doorLockVendor")
    public String doorLockVendor;
    @SerializedName("doorLockModel")
    public String doorLockModel;
    /**
     * Held as a long, unlike the int feature fields, so a flag value beyond the int range still
     * fits; a missing key leaves it 0.
     */
    @SerializedName("doorLockFeatureFlag")
    public long doorLockFeatureFlag;
    @SerializedName("doorLockFeatureAdvBleMac")
    public String doorLockFeatureAdvBleMac;
    @SerializedName("doorLockFeatureGenerationNo")
    public int doorLockFeatureGenerationNo;
    @SerializedName("doorLockFeatureSlotCount")
    public int doorLockFeatureSlotCount;
    @SerializedName("doorLockFeatureOtpType")
    public int doorLockFeatureOtpType;
    @SerializedName("doorLockFeatureSchedulePinType")
    public int doorLockFeatureSchedulePinType;
    @SerializedName("doorLockFeatureRFCardType")
    public int doorLockFeatureRFCardType;
    @SerializedName("doorLockFeatureFingerprintType")
    public int doorLockFeatureFingerprintType;
    @SerializedName("doorLockFeatureRemoconType")
    public int doorLockFeatureRemoconType;
    @SerializedName("doorLockFeatureZwaveType")
    public int doorLockFeatureZwaveType;
    /**
     * Separate from doorLockFeatureAdvBleMac: each has its own key and getter, and the code never
     * derives one from the other.
     */
    @SerializedName("doorLockBleMac")
    public String doorLockBleMac;
    @SerializedName("doorLockGroupUid")
    public String doorLockGroupUid;
    @SerializedName("doorLockGroupName")
    public String doorLockGroupName;
    /**
     * String fields such as this stay null when their key is absent, so callers of getPinCode and
     * getPinCodeLink must handle null.
     */
    @SerializedName("pinCode")
    public String pinCode;
    /**
     * The JSON key keeps the "is" prefix; isAllowed() returns this field, and an absent key leaves
     * it false.
     */
    @SerializedName("isAllowed")
    public boolean isAllowed;
    @SerializedName("pinCodeLink")
    public String pinCodeLink;

    public String getDoorLockBleMac() {
        return doorLockBleMac;
    }

    public String getDoorLockFeatureAdvBleMac() {
        return doorLockFeatureAdvBleMac;
    }

    public int getDoorLockFeatureFingerprintType() {
        return doorLockFeatureFingerprintType;
    }

    public long getDoorLockFeatureFlag() {
        return doorLockFeatureFlag;
    }

    public int getDoorLockFeatureGenerationNo() {
        return doorLockFeatureGenerationNo;
    }

    public int getDoorLockFeatureOtpType() {
        return doorLockFeatureOtpType;
    }

    public int getDoorLockFeatureRFCardType() {
        return doorLockFeatureRFCardType;
    }

    public int getDoorLockFeatureRemoconType() {
        return doorLockFeatureRemoconType;
    }

    public int getDoorLockFeatureSchedulePinType() {
        return doorLockFeatureSchedulePinType;
    }

    public int getDoorLockFeatureSlotCount() {
        return doorLockFeatureSlotCount;
    }

    public int getDoorLockFeatureZwaveType() {
        return doorLockFeatureZwaveType;
    }

    public String getDoorLockGroupName() {
        return doorLockGroupName;
    }

    public String getDoorLockGroupUid() {
        return doorLockGroupUid;
    }

    public String getDoorLockGuestUid() {
        return doorLockGuestUid;
    }

    public String getDoorLockModel() {
        return doorLockModel;
    }

    public String getDoorLockName() {
        return doorLockName;
    }

    public String getDoorLockUid() {
        return doorLockUid;
    }

    public String getDoorLockVendor() {
        return doorLockVendor;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPinCodeLink() {
        return pinCodeLink;
    }

    public boolean isAllowed() {
        return isAllowed;
    }
}

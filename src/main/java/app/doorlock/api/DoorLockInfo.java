package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * Door lock record mapped from JSON; the field names match the JSON keys.
 */
public class DoorLockInfo implements Serializable {

    @JsonKey("doorLockUid")
    public String doorLockUid;

    @JsonKey("bleMac")
    public String bleMac;

    @JsonKey("name")
    public String name;


    @JsonKey("groupUid")
    public String groupUid;


    @JsonKey("groupName")
    public String groupName;


    @JsonKey("countryCode")
    public String countryCode;


    @JsonKey("serialNo")
    public String serialNo;

    @JsonKey("vendor")
    public String vendor;

    @JsonKey("model")
    public String model;


    /**
     * Here the feature flag is a String, while ProductInfo reads the same key as a long.
     */
    @JsonKey("featureFlag")
    public String featureFlag;

    @JsonKey("featureAdvBleMac")
    public String featureAdvBleMac;

    /**
     * Numeric feature fields left out of the JSON stay 0, and featureSupportMasterPin stays false.
     */
    @JsonKey("featureGenerationNo")
    public int featureGenerationNo;

    @JsonKey("featureSlotCount")
    public int featureSlotCount;

    @JsonKey("featureOtpType")
    public int featureOtpType;

    @JsonKey("featureSchedulePinType")
    public int featureSchedulePinType;

    @JsonKey("featureRFCardType")
    public int featureRFCardType;

    @JsonKey("featureFingerprintType")
    public int featureFingerprintType;


    @JsonKey("featureRemoconType")
    public int featureRemoconType;

    @JsonKey("featureZwaveType")
    public int featureZwaveType;


    @JsonKey("featureSupportMasterPin")
    public boolean featureSupportMasterPin;


    @JsonKey("featureConfigType")
    public int featureConfigType;


    @JsonKey("imagePath")
    public String imagePath;


    @JsonKey("bridgeUid")
    public String bridgeUid;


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

    /**
     * These statics are mutable and shared by every instance; changing one from anywhere changes
     * it for all readers.
     */
    public static int modeC0 = 1;
    public static int stateD0 = 0;
    public static int modeE0 = 1;
    public static int modeF0 = 1;
    public static int modeG0 = 1;
    public static int modeH0 = 2;
    public static int modeI0 = 1;
    public static int modeJ0 = 2;
    public static int modeK0 = 1;
    public static int pendingCountB0 = 0;
    public static int modeL0 = 1;
    public static boolean flagM0 = true;
    public static boolean flagN0 = false;
    public static int modeO0 = 1;

    public static int modeP0 = 2;

}

package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * Product and feature data for a lock model, mapped from JSON.
 */
public class ProductInfo implements Serializable {

    @JsonKey("serialNo")
    public String serialNo;

    @JsonKey("vendor")
    public String vendor;

    @JsonKey("model")
    public String model;


    /**
     * Parsed as a long here, while DoorLockInfo keeps the same key as a String; a value written
     * for one will not always parse as the other.
     */
    @JsonKey("featureFlag")
    public long featureFlag;

    @JsonKey("featureAdvBleMac")
    public String featureAdvBleMac;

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


    /**
     * Mutable statics shared across instances; they are unrelated to the fields of this class.
     */
    public static int modeU = 0;
    public static int modeV = 1;

    public String getFeatureAdvBleMac() {
        return featureAdvBleMac;
    }


    public int getFeatureConfigType() {
        return featureConfigType;
    }

    public int getFeatureFingerprintType() {
        return featureFingerprintType;
    }

    public long getFeatureFlag() {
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

    public String getImagePath() {
        return imagePath;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public boolean isFeatureSupportMasterPin() {
        return featureSupportMasterPin;
    }

    public String getVendor() {
        return vendor;
    }

    /**
     * Further mutable statics; several share names with statics in DoorLockInfo but are separate
     * fields with separate values.
     */
    public static int modeW = 0;
    public static int modeX = 1;
    public static int modeY = 1;
    public static int modeZ = 1;
    public static int modeA0 = 2;
    public static int modeB0 = 1;
    public static int modeC0 = 2;
    public static int modeD0 = 1;
    public static int modeE0 = 1;
    public static boolean flagF0 = true;
    public static boolean flagG0 = false;
    public static int modeH0 = 1;
    public static int modeI0 = 2;

}

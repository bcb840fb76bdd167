/*
 * Gson-mapped, Serializable description of a product: serial number, vendor, model, a feature
 * flag, feature fields and an image path, all read through getters. It uses the same JSON keys as
 * the product part of DoorLockInfo but has no lock, group or bridge identifiers. Static mode and
 * flag fields are declared in two blocks and are not part of the serialized state.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductInfo implements Serializable {

    @SerializedName("serialNo")
    public String serialNo;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("model")
    public String model;


    /**
     * A long here, where DoorLockInfo holds the same key as a String, so moving the value between
     * the two needs a conversion.
     */
    @SerializedName("featureFlag")
    public long featureFlag;

    @SerializedName("featureAdvBleMac")
    public String featureAdvBleMac;

    /**
     * Missing JSON keys leave these ints at 0 and featureSupportMasterPin at false.
     */
    @SerializedName("featureGenerationNo")
    public int featureGenerationNo;

    @SerializedName("featureSlotCount")
    public int featureSlotCount;

    @SerializedName("featureOtpType")
    public int featureOtpType;

    @SerializedName("featureSchedulePinType")
    public int featureSchedulePinType;

    @SerializedName("featureRFCardType")
    public int featureRFCardType;

    @SerializedName("featureFingerprintType")
    public int featureFingerprintType;


    @SerializedName("featureRemoconType")
    public int featureRemoconType;

    @SerializedName("featureZwaveType")
    public int featureZwaveType;


    @SerializedName("featureSupportMasterPin")
    public boolean featureSupportMasterPin;


    @SerializedName("featureConfigType")
    public int featureConfigType;


    @SerializedName("imagePath")
    public String imagePath;


    /**
     * Static, so shared by all instances and ignored by Gson and Java serialization; not final, so
     * an assignment anywhere changes them.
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
     * These statics reuse some names from DoorLockInfo without sharing values: modeC0 is 2 here
     * but 1 there, while modeE0 is 1 in both.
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

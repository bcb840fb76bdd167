/*
 * Gson-mapped, Serializable record of one door lock: ids, a BLE address, group and country fields,
 * product details, many feature fields, an image path and a bridge id, each also read through a
 * getter. Values arrive only from JSON or direct field writes, and nothing here validates or
 * derives them. The static fields at the end are not part of either serialized form.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DoorLockInfo implements Serializable {

    @SerializedName("doorLockUid")
    public String doorLockUid;

    @SerializedName("bleMac")
    public String bleMac;

    @SerializedName("name")
    public String name;


    @SerializedName("groupUid")
    public String groupUid;


    @SerializedName("groupName")
    public String groupName;


    @SerializedName("countryCode")
    public String countryCode;


    @SerializedName("serialNo")
    public String serialNo;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("model")
    public String model;


    /**
     * A String here, whereas ProductInfo maps the same key to a long, so copying between the two
     * classes needs a conversion.
     */
    @SerializedName("featureFlag")
    public String featureFlag;

    @SerializedName("featureAdvBleMac")
    public String featureAdvBleMac;

    /**
     * Primitive feature fields stay 0 when the JSON lacks their key, so a stored 0 looks the same
     * as an absent value.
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


    /**
     * Likewise false when the key is missing.
     */
    @SerializedName("featureSupportMasterPin")
    public boolean featureSupportMasterPin;


    @SerializedName("featureConfigType")
    public int featureConfigType;


    @SerializedName("imagePath")
    public String imagePath;


    /**
     * Reference fields like this stay null when their key is absent, so their getters may return
     * null.
     */
    @SerializedName("bridgeUid")
    public String bridgeUid;


    /**
     * Getters return the field exactly as stored, with no defaulting.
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
     * Static fields belong to the class, not an instance, so Gson and Java serialization both skip
     * them; none is final, so an assignment anywhere changes what every reader sees.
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

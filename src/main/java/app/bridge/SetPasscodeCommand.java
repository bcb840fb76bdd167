/*
 * Gson body of slotId, pincode and endTimestamp, each filled through its setter before the command
 * is sent.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * Bridge command that writes a PIN into a slot, valid until endTimestamp (seconds).
 */
public class SetPasscodeCommand {
    /**
     * slotId is a primitive int, so an unset slot is sent as 0, while the boxed endTimestamp can
     * stay null.
     */
    @SerializedName("slotId")
    public int slotId;
    @SerializedName("pincode")
    public String pincode;
    @SerializedName("endTimestamp")
    public Long endTimestamp;

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }
}

/*
 * Gson body with two fields, pincode and slotId. slotId is a boxed Integer, so it stays null when
 * the caller gives no slot.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * Bridge command that asks the lock whether a PIN is set, optionally in one slot.
 */
public class GetPasscodeCommand {
    @SerializedName("pincode")
    public String pincode;
    @SerializedName("slotId")
    public Integer slotId;

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }
}

/*
 * Pairs a slot number with a master pin code for Gson and Java serialization; slotId is a boxed
 * Integer, so it can stay null, and Gson then leaves slotId out of the JSON.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PinSlotConfig implements Serializable{

    @SerializedName("slotId")
    public Integer slotId;
    @SerializedName("masterPincode")
    public String masterPincode;

    public PinSlotConfig() {
    }


    public void setMasterPincode(String masterPincode) {
        this.masterPincode = masterPincode;
    }

    public void setSlotId(Integer slotId) {
        this.slotId = slotId;
    }
}

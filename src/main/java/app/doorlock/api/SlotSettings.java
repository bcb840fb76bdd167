/*
 * Serializable settings with three boxed Boolean switches and a slot name, filled through setters.
 * Because the switches are Boolean objects, an unset one stays null rather than false, and with
 * Gson's default settings it is left out of the JSON.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class SlotSettings implements Serializable {

    @SerializedName("usingPinCode")
    public Boolean usingPinCode;
    @SerializedName("usingRfCard")
    public Boolean usingRfCard;
    @SerializedName("usingFingerPrint")
    public Boolean usingFingerPrint;
    @SerializedName("slotName")
    public String slotName;


    public void setSlotName(String slotName) {
        this.slotName = slotName;
    }

    public void setUsingFingerPrint(Boolean usingFinger) {
        this.usingFingerPrint = usingFinger;
    }

    public void setUsingPinCode(Boolean usingPinCode) {
        this.usingPinCode = usingPinCode;
    }

    public void setUsingRfCard(Boolean usingRfCard) {
        this.usingRfCard = usingRfCard;
    }

}

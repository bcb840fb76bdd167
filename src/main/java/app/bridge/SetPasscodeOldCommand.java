/*
 * Carries only pincode; unlike SetPasscodeCommand, it has no slotId or end time.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * Bridge command that writes a PIN into a lock without slots.
 */
public class SetPasscodeOldCommand {
    @SerializedName("pincode")
    public String pincode;

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
}

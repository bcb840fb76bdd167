/*
 * Carries one Gson-serialized field, bridgeUid, which the caller sets before the body is sent.
 */
package app.bridge;

import com.google.gson.annotations.SerializedName;

/**
 * Body that links a door lock to a Wi-Fi bridge.
 */
public class DoorlockBridgeLinkRequest {
    @SerializedName("bridgeUid")
    public String bridgeUid;

    public void setBridgeUid(String bridgeUid) {
        this.bridgeUid = bridgeUid;
    }
}

/*
 * Reply envelope whose payload is a list of BridgeDevice records, with msg mapped to message.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeviceListResponse {

    public int status;
    @SerializedName("msg")
    public String message;
    /**
     * Stays null, not empty, when the JSON has no payload key.
     */
    @SerializedName("payload")
    public ArrayList<BridgeDevice> payload;


    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public ArrayList<BridgeDevice> getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

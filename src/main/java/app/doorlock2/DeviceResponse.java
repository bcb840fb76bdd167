/*
 * Reply envelope carrying a single BridgeDevice payload, with status under its field name and msg
 * mapped to message.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class DeviceResponse {


    public int status;
    @SerializedName("msg")
    public String message;
    @SerializedName("payload")
    public BridgeDevice payload;


    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public BridgeDevice getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

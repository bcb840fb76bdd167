/*
 * Server reply envelope whose payload is one BleCommand; status carries no annotation, so Gson
 * maps it to a JSON key named status.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class CommandResponse {

    public int status;
    @SerializedName("msg")
    public String  message;
    @SerializedName("payload")
    public BleCommand payload;


    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public BleCommand getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

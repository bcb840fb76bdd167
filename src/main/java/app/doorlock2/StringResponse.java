/*
 * Same three fields and JSON mapping as StringPayloadResponse: status by field name, message from
 * msg and payload as a String.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class StringResponse {

    public int status;
    @SerializedName("msg")
    public String message;
    @SerializedName("payload")
    public String payload;

    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public String getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

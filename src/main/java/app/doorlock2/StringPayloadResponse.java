/*
 * Reply envelope with a status, msg text and a payload read as a plain String, so a JSON object
 * given as payload makes Gson fail.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class StringPayloadResponse {

    public int status;
    @SerializedName("msg")
    public String  message;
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

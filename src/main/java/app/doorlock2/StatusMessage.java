/*
 * Reply carrying only a numeric status and the message read from the JSON key msg; status stays 0
 * when absent.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class StatusMessage {


    public int status;
    @SerializedName("msg")
    public String message;


    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

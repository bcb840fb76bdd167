/*
 * Status-and-message reply: status is read under its own field name and message under msg, with a
 * setter only for status.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class StatusMessageReply {

    public int status;
    @SerializedName("msg")
    public String  message;

    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

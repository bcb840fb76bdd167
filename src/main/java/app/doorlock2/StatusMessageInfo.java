/*
 * Holds a reply's numeric status and its msg text, with the same fields and mapping as
 * StatusMessage and StatusMessageReply.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class StatusMessageInfo {


    public int status;
    @SerializedName("msg")
    public String message;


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

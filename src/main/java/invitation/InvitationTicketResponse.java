/*
 * Gson fills message from JSON "msg"; code keeps its field name and can only be set here.
 */
package invitation;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of accepting a guest invitation ticket.
 */
public class InvitationTicketResponse {
    public int code;
    @SerializedName("msg")
    public String message;

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

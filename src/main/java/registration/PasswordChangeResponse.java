/*
 * Holds the Gson mapping of a password-change reply: the numeric "code" and the "msg" text, with
 * no payload.
 */
package registration;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of a password change.
 */
public class PasswordChangeResponse {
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

/*
 * Gson request body that pairs an authCode with a password. Both are public fields, so the setters
 * and direct assignment have the same effect.
 */
package app.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body for setting a new password with the code sent by email.
 */
public class PasswordChangeRequest {
    @SerializedName("authCode")
    public String authCode;
    @SerializedName("password")
    public String password;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

/*
 * Gson fills code under its own name and message from msg; any other keys in the reply are
 * skipped.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the hub-interest registration.
 */
public class ApiResponse {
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

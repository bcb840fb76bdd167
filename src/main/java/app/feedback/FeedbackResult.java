/*
 * Gson model of the feedback reply; msg has only a getter and code has only a setter.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the smart feature feedback.
 */
public class FeedbackResult {
    public int code;
    @SerializedName("msg")
    public String msg;

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

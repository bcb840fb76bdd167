/*
 * Defines a request holding a single name and a reply with a numeric code and a "msg" text.
 */
package app.message;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Serializable applies only to this outer class. The nested static classes do not inherit it.
 */
public class NamedMessages implements Serializable{

    public static class NameRequest {
        @SerializedName("name")
        public String name;

        public void setName(String name) {
            this.name = name;
        }
    }
    public static class MessageResponse {
        public int code;
        @SerializedName("msg")
        public String message;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

}

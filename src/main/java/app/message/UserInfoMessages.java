/*
 * Pairs a request carrying a MAC address string under "macAddr" with a reply whose "payload" Gson
 * deserializes into an AppTokenInfo.
 */
package app.message;

import app.doorlock.api.AppTokenInfo;
import com.google.gson.annotations.SerializedName;

public class UserInfoMessages {
    public static class MacAddressRequest {
        /**
         * The address is sent exactly as set. This class applies no format or case normalization.
         */
        @SerializedName("macAddr")
        public String macAddr;

        public void setMacAddr(String macAddr) {
            this.macAddr = macAddr;
        }
    }

    public static class UserInfoResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public AppTokenInfo payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public AppTokenInfo getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}

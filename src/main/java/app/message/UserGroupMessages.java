/*
 * Pairs a request naming a user and a door lock with a reply that can carry an AppTokenInfo under
 * "payload" and a list of ErrorDetail under "errorPayload". The request is filled through setters.
 * The reply exposes getters plus setCode and setMessage, so callers can rewrite its status after
 * parsing.
 */
package app.message;

import app.doorlock.api.AppTokenInfo;
import app.error.ErrorDetail;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class UserGroupMessages {
    public static class UserDoorLockRequest {
        @SerializedName("userUid")
        public String userUid;
        @SerializedName("doorlockUid")
        public String doorlockUid;

        public void setDoorlockUid(String doorlockUid) {
            this.doorlockUid = doorlockUid;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }
    }

    public static class DoorLockListResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public AppTokenInfo payload;
        /**
         * This list is null, not empty, when the reply omits the key, so check it before
         * iterating.
         */
        @SerializedName("errorPayload")
        public ArrayList<ErrorDetail> errorPayload;

        public int getCode() {
            return this.code;
        }

        public ArrayList<ErrorDetail> getErrorPayload() {
            return this.errorPayload;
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

        public void setMessage(String str) {
            this.message = str;
        }
    }

}

/*
 * Pairs a request carrying one door lock uid with a reply holding only a code and a "msg" text.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class DoorLockUidMessages {

    public static class DoorLockUidRequest {
        /**
         * The key is "doorlockUId" with a capital I. Gson writes keys exactly, so this differs
         * from the "doorlockUid" key used in other requests.
         */
        @SerializedName("doorlockUId")
        public String doorlockUid;

        public void setDoorlockUid(String doorlockUid) {
            this.doorlockUid = doorlockUid;
        }
    }

    public static class SimpleResponse {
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

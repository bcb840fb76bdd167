/*
 * Gson-mapped request and response bodies for adding a door lock. The caller fills an
 * AddDoorLockRequest through its setters, and Gson writes each public field under the JSON key
 * named in its @SerializedName. The reply is read back into an AddDoorLockResponse, whose code,
 * msg and payload carry the result. Fields left null are omitted from the output under Gson's
 * default settings.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class AddDoorLockMessages {
    public static class AddDoorLockRequest {
        @SerializedName("doorLockSerialNo")
        public String doorLockSerialNo;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("groupUid")
        public String groupUid;
        @SerializedName("name")
        public String name;
        @SerializedName("newGroupName")
        public String newGroupName;
        /**
         * timeZone can be set through setTimeZone but has no getter, so code that reads it uses
         * the public field directly.
         */
        @SerializedName("timeZone")
        public String timeZone;

        public String getCountryCode() {
            return this.countryCode;
        }

        public String getDoorLockSerialNo() {
            return this.doorLockSerialNo;
        }

        public String getGroupUid() {
            return this.groupUid;
        }

        public String getName() {
            return this.name;
        }

        public String getNewGroupName() {
            return this.newGroupName;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setDoorLockSerialNo(String doorLockSerialNo) {
            this.doorLockSerialNo = doorLockSerialNo;
        }

        public void setGroupUid(String groupUid) {
            this.groupUid = groupUid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewGroupName(String newGroupName) {
            this.newGroupName = newGroupName;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }
    public static class AddDoorLockResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        /**
         * The payload is kept as raw text. Any structure inside it is left to the caller to parse,
         * and a JSON object here makes Gson reject the reply.
         */
        @SerializedName("payload")
        public String payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public String getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}

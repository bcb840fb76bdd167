/*
 * Request body for registering a door lock with its key material, plus the reply to it. The caller
 * populates DoorLockInfoRequest through its setters, and Gson writes each field under its
 * annotated key. The reply carries a numeric code, a "msg" text and a plain-string payload.
 * Besides the fields AddDoorLockRequest has, this request adds a base time, a public key and
 * signature fields.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class DoorLockMessages {

    public static class DoorLockInfoRequest {
        /**
         * baseTime is a primitive long, so Gson always writes it. A request whose base time was
         * never set sends 0 instead of leaving the key out.
         */
        @SerializedName("baseTime")
        public long baseTime;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("doorLockSerialNo")
        public String doorLockSerialNo;
        @SerializedName("groupUid")
        public String groupUid;
        @SerializedName("name")
        public String name;
        @SerializedName("newGroupName")
        public String newGroupName;
        /**
         * pubKey, regModeSign, eKey and eKeySign are plain strings to this class. Gson writes them
         * exactly as given, so any encoding must be applied before the setter is called.
         */
        @SerializedName("pubKey")
        public String pubKey;
        @SerializedName("regModeSign")
        public String regModeSign;
        @SerializedName("timeZone")
        public String timeZone;
        /**
         * The JSON key is "eKey", but the accessors are getEKey and setEKey. Bean-style
         * introspection would name the property "EKey", while Gson follows the annotation.
         */
        @SerializedName("eKey")
        public String eKey;
        @SerializedName("eKeySign")
        public String eKeySign;

        public long getBaseTime() {
            return this.baseTime;
        }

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

        public String getPubKey() {
            return this.pubKey;
        }

        public String getRegModeSign() {
            return this.regModeSign;
        }

        public String getTimeZone() {
            return this.timeZone;
        }

        public String getEKey() {
            return this.eKey;
        }

        public String getEKeySign() {
            return this.eKeySign;
        }

        public void setBaseTime(long baseTime) {
            this.baseTime = baseTime;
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

        public void setPubKey(String pubKey) {
            this.pubKey = pubKey;
        }

        public void setRegModeSign(String regModeSign) {
            this.regModeSign = regModeSign;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public void setEKey(String eKey) {
            this.eKey = eKey;
        }

        public void setEKeySign(String eKeySign) {
            this.eKeySign = eKeySign;
        }
    }

    public static class DoorLockResultResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        /**
         * The payload is a raw string. If the reply puts a JSON object here, Gson fails to parse
         * the whole reply.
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

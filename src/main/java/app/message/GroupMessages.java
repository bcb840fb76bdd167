/*
 * Pairs a request holding a group uid, sent under the key "groupUId", with a reply carrying only a
 * numeric code and a "msg" text. Missing keys leave code at 0 and message null.
 */
package app.message;

import com.google.gson.annotations.SerializedName;

public class GroupMessages {
    public static class GroupUidRequest {
        @SerializedName("groupUId")
        public String groupUid;

        public void setGroupUid(String groupUid) {
            this.groupUid = groupUid;
        }
    }

    public static class StatusResponse {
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

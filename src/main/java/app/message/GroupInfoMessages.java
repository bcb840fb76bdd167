/*
 * Defines a body carrying one group uid and a reply whose "payload" Gson deserializes into a
 * GroupInfo.
 */
package app.message;

import app.doorlock.api.GroupInfo;
import com.google.gson.annotations.SerializedName;

public  class GroupInfoMessages {
    public static class GroupUidPayload {
        /**
         * The key is "groupUId" with a capital I. Gson writes it exactly as spelled, and matching
         * on read is case-sensitive.
         */
        @SerializedName("groupUId")
        public String groupUid;
        
        public void setGroupUid(String groupUid) {
            this.groupUid = groupUid;
        }
    }
    public static class GroupInfoResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public GroupInfo payload;

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }

        public GroupInfo getPayload() {
            return this.payload;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}

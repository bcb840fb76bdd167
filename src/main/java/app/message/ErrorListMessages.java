/*
 * Reply that can carry a FirmwareInfo under "payload" and a list of ErrorDetail entries under
 * "errorPayload", with code and "msg" as in the other replies. setMessage lets callers overwrite
 * the text after parsing.
 */
package app.message;

import app.doorlock.api.FirmwareInfo;
import app.error.ErrorDetail;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public  class ErrorListMessages {
    public static class ErrorListResponse {
        public int code;
        @SerializedName("msg")
        public String message;
        @SerializedName("payload")
        public FirmwareInfo payload;
        /**
         * This list is null when the reply omits the key, so check it before iterating.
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

        public FirmwareInfo getPayload() {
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

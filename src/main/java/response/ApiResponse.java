/*
 * Maps a reply whose payload is kept as raw JSON, so one class can read it in two ways on demand.
 * getData parses it as FirmwareInfo, and isAvailable reads it as a boolean. Callers pick the
 * reading that fits the request they sent.
 */
package response;

import app.doorlock.api.FirmwareInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * Answer whose payload is either the lock's auth data (an object) or whether the lock offers the
 * smart features (a boolean).
 */
public class ApiResponse {
    @SerializedName("msg")
    public String result;
    public int code;
    @SerializedName("errorCode")
    public int errorCode;
    /**
     * Kept as an unparsed JsonElement because its shape depends on the request.
     */
    @SerializedName("payload")
    public JsonElement payload;

    public String getResult() {
        return result;
    }

    public int getStatusCode() {
        return code;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public FirmwareInfo getData() {
        // Parses the payload again on every call rather than caching the result.
        return new Gson().fromJson(payload, FirmwareInfo.class);
    }

    public boolean isAvailable() {
        // True only for a JSON primitive whose boolean reading is true. A missing payload or an
        // object payload, as auth data would be, gives false without any parse attempt.
        return payload != null && payload.isJsonPrimitive() && payload.getAsBoolean();
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Answer of the sign-up / password-reset email request.
     */
    public static class Result {
        @SerializedName("msg")
        public String status;
        public int code;

        public String getStatus() {
            return status;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}

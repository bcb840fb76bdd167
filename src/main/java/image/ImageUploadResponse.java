/*
 * Gson maps JSON "msg" to status; code keeps its field name and only has a setter.
 */
package image;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the user image upload.
 */
public class ImageUploadResponse {
    public int code;
    @SerializedName("msg")
    public String status;

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

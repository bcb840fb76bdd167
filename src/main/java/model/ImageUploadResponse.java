/*
 * Gson fills code under its own name, result from msg and imageUrl from payload, leaving imageUrl
 * null when the reply carries no payload.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the guest image upload; the payload is the stored image's URL.
 */
public class ImageUploadResponse {
    public int code;
    @SerializedName("msg")
    public String result;
    @SerializedName("payload")
    public String imageUrl;

    public String getResult() {
        return result;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

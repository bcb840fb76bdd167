/*
 * Gson request body with one field, written under the JSON key userUid.
 */
package app.slot;

import com.google.gson.annotations.SerializedName;

/**
 * Body that assigns a lock slot to a user.
 */
public class SlotUpdateRequest {
    @SerializedName("userUid")
    public String userUid;

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}

/*
 * Carries one boolean that Gson writes or reads under the JSON key "allowed".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AllowedFlag {

    @SerializedName("allowed")
    public boolean allowed;

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }
}

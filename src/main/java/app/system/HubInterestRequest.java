/*
 * Gson request body with one field, written under the JSON key email.
 */
package app.system;

import com.google.gson.annotations.SerializedName;

/**
 * Body that records an email address interested in the Wi-Fi hub.
 */
public class HubInterestRequest {
    @SerializedName("email")
    public String email;

    public void setEmail(String email) {
        this.email = email;
    }
}

/*
 * Request body whose email, emailType and language strings Gson writes under the JSON names in
 * each @SerializedName, filled through the setters or the public fields.
 */
package app.doorlock.api;

import com.google.gson.annotations.SerializedName;

public class AccountEmailRequest {

    /**
     * setEmailType accepts any string, so nothing ties the field to these two constants.
     */
    public static final String CREATE_ACCOUNT_TYPE = "create-account";
    public static final String CHANGE_PASSWORD_TYPE = "change-password";

    @SerializedName("email")
    public String email;

    @SerializedName("emailType")
    public String emailType;


    @SerializedName("language")
    public String language;


    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailType(String emailType) {
        this.emailType = emailType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

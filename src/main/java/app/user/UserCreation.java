/*
 * Holder of a nested Gson body for email sign-up. It has six independent string fields, each
 * written under its SerializedName key. No field is checked or required here; any field left null
 * follows the Gson instance's null handling.
 */
package app.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body for creating an email account.
 */
public class UserCreation {
    public static class UserCreateRequest {
        @SerializedName("authCode")
        public String authCode;
        @SerializedName("account")
        public String account;
        /**
         * Stored as the plain string given and serialized in the same body as account and
         * authCode.
         */
        @SerializedName("password")
        public String password;
        @SerializedName("phone")
        public String phone;
        @SerializedName("lang")
        public String lang;
        @SerializedName("countryCode")
        public String countryCode;

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }
}

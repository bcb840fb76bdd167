/*
 * Holder of a nested Gson request body made of five independent strings: an ID token, name,
 * language, country code and image URL. Each is written under the key in its SerializedName
 * annotation.
 */
package app.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body for registering a user signed in through Google or Facebook.
 */
public class ThirdPartyUsers {
    public static class ThirdPartyUserRequest {
        /**
         * The token is held and sent exactly as given; nothing here checks or changes it.
         */
        @SerializedName("firebaseIdToken")
        public String firebaseIdToken;
        @SerializedName("name")
        public String name;
        @SerializedName("lang")
        public String lang;
        @SerializedName("countryCode")
        public String countryCode;
        @SerializedName("imageUrl")
        public String imageUrl;

        public void setFirebaseIdToken(String firebaseIdToken) {
            this.firebaseIdToken = firebaseIdToken;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}

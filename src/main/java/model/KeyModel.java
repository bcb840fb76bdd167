/*
 * Gson parses the reply into KeyResponse, whose nested payload object becomes KeyData; callers go
 * through getData and then the three key getters.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the legacy lock's second registration step: the three session keys.
 */
public class KeyModel {
    public static class KeyResponse {
        @SerializedName("msg")
        public String message;
        /**
         * Null when the reply has no payload, so getData can return null.
         */
        @SerializedName("payload")
        public KeyData data;

        public KeyData getData() {
            return data;
        }
    }

    public static class KeyData {
        @SerializedName("key1")
        public String key1;
        @SerializedName("key2")
        public String key2;
        @SerializedName("key3")
        public String key3;

        public String getKey1() {
            return key1;
        }

        public String getKey2() {
            return key2;
        }

        public String getKey3() {
            return key3;
        }
    }
}

/*
 * Serializable holder for four key strings. The JSON names key1 to key4 map to firstKey to
 * fourthKey, so renaming the Java fields leaves the JSON format unchanged.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class KeySet implements Serializable {

    @SerializedName("key1")
    public String firstKey;

    @SerializedName("key2")
    public String secondKey;


    @SerializedName("key3")
    public String thirdKey;


    @SerializedName("key4")
    public String fourthKey;


    public String getFirstKey() {
        return firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }


    public String getThirdKey() {
        return thirdKey;
    }


    public String getFourthKey() {
        return fourthKey;
    }
}

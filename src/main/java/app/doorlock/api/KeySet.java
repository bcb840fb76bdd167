package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * Four keys, read from JSON keys key1 to key4 in that order.
 */
public class KeySet implements Serializable {

    @JsonKey("key1")
    public String firstKey;

    @JsonKey("key2")
    public String secondKey;


    @JsonKey("key3")
    public String thirdKey;


    @JsonKey("key4")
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

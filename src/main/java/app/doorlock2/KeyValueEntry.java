/*
 * Maps one JSON object with capitalized Key and Value names; value is untyped, so Gson yields
 * numbers there as Double.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class KeyValueEntry{
    @SerializedName("Key")
    public String key;
    @SerializedName("Value")
    public Object value;

    public String getKey() {
        return key;
    }
    public Object getValue(){
        return value;
    }
}

/*
 * Bridge device record that Gson fills from the JSON keys name, serialNo and bridgeUid; being
 * Serializable, it can also pass through Java serialization.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BridgeDevice implements Serializable {

    @SerializedName("name")
    public String name;
    @SerializedName("serialNo")
    public String serialNo;
    @SerializedName("bridgeUid")
    public String bridgeUid;

    public String getBridgeUid() {
        return bridgeUid;
    }

    public String getName() {
        return name;
    }

    public String getSerialNo() {
        return serialNo;
    }
}

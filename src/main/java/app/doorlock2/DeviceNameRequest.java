/*
 * Request body carrying one name, written to JSON under the key name by Gson.
 */
package app.doorlock2;

import com.google.gson.annotations.SerializedName;

public class DeviceNameRequest {

    @SerializedName("name")
    public String name;


    public DeviceNameRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }
}

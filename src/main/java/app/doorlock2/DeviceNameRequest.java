package app.doorlock2;

/**
 * Request body that carries only a new device name.
 */
public class DeviceNameRequest {

    @zf.c_2("name")
    public String name;


    public DeviceNameRequest() {
    }

    public void setName(String name) {
        this.name = name;
    }
}

package app.doorlock2;

import java.io.Serializable;

/**
 * A bridge device, identified by its bridgeUid, with a name and serial number.
 */
public class BridgeDevice implements Serializable {

    @zf.c_2("name")
    public String name;
    @zf.c_2("serialNo")
    public String serialNo;
    @zf.c_2("bridgeUid")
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

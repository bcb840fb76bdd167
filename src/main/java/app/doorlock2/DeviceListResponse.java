package app.doorlock2;

import java.util.ArrayList;

/**
 * Response whose payload is a list of BridgeDevice; callers should allow for a null or empty list.
 */
public class DeviceListResponse {

    public int status;
    @zf.c_2("msg")
    public String message;
    @zf.c_2("payload")
    public ArrayList<BridgeDevice> payload;


    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public ArrayList<BridgeDevice> getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package app.doorlock2;

/**
 * Response whose payload is a single BridgeDevice, which may be null.
 */
public class DeviceResponse {


    public int status;
    @zf.c_2("msg")
    public String message;
    @zf.c_2("payload")
    public BridgeDevice payload;


    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public BridgeDevice getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

package app.doorlock2;

/**
 * Response whose payload is one BleCommand, which may be null.
 */
public class CommandResponse {

    public int status;
    @zf.c_2("msg")
    public String  message;
    @zf.c_2("payload")
    public BleCommand payload;


    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public BleCommand getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

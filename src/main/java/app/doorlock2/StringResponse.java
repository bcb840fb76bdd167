package app.doorlock2;

/**
 * Response whose payload is a plain string, which may be null.
 */
public class StringResponse {

    public int status;
    @zf.c_2("msg")
    public String message;
    @zf.c_2("payload")
    public String payload;

    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public String getPayload() {
        return payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

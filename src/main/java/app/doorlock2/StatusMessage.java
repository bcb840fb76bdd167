package app.doorlock2;

/**
 * Holds a status code and message, with no payload.
 */
public class StatusMessage {


    public int status;
    @zf.c_2("msg")
    public String message;


    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

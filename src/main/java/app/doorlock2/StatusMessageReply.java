package app.doorlock2;

/**
 * Same shape as StatusMessage: a status code and message only.
 */
public class StatusMessageReply {

    public int status;
    @zf.c_2("msg")
    public String  message;

    public int getStatus() {
        return status;
    }

    public String getMessage(){
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}

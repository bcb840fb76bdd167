package app.doorlock2;

/**
 * Another status and message pair with no payload.
 */
public class StatusMessageInfo {


    public int status;
    @zf.c_2("msg")
    public String message;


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

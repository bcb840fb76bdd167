/*
 * Plain Serializable holder for a guest entry: uid, picture URL, a long timestamp and the door
 * lock's name and uid. Each field has a getter and a setter that return and store the value
 * unchanged.
 */
package app.model;

import java.io.Serializable;

public class GuestDetail implements Serializable {


    public String uid;
    public String picUrl;
    public long timestamp;
    public String doorLockName;
    public String doorLockUid;


    public String getUid() {
        return uid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDoorLockName() {
        return doorLockName;
    }

    public String getDoorLockUid() {
        return doorLockUid;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDoorLockName(String doorLockName) {
        this.doorLockName = doorLockName;
    }

    public void setDoorLockUid(String doorLockUid) {
        this.doorLockUid = doorLockUid;
    }
}

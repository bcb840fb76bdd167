/*
 * Holds one lock's uid, name, a distance and a timestamp, each set once by the constructor and
 * read through plain getters, though the public fields can still be written directly.
 */
package doorlock.model;

public class DoorInfo {
    public String uid;
    public String name;
    public float distance;
    public long time;

    public DoorInfo(String lockUid, String lockNam, float distan, long timestamp) {
        uid = lockUid;
        name = lockNam;
        distance = distan;
        time = timestamp;
    }

    public float getDistance() {
        return distance;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }
}

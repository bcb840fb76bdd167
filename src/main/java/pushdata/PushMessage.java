/*
 * Copies the three known keys out of the push data map once, at construction; a missing key leaves
 * its field null, and other keys in the map are ignored, so the message never changes after it is
 * built.
 */
package pushdata;

import java.util.Map;

/**
 * A push message from the data payload of a push: the text to show and the lock (and its group)
 * whose history it is about. NotificationHelper builds the notification from it.
 */
public class PushMessage {

    private final String message;
    private final String doorLockUid;
    private final String doorLockGroupUid;

    public PushMessage(Map<String, String> data) {
        this.message = data.get("message");
        this.doorLockUid = data.get("doorLockUid");
        this.doorLockGroupUid = data.get("doorLockGroupUid");
    }

    public String getMessage() {
        return message;
    }

    public String getDoorLockUid() {
        return doorLockUid;
    }

    public String getDoorLockGroupUid() {
        return doorLockGroupUid;
    }
}

package guest;

import app.doorlock.db.GuestAccessableDoorLockInfo;

/**
 * A door a guest may open, as the store keeps it in its guest door list: the same fields as the
 * GuestAccessableDoorLockInfo row it is saved to and read back from.
 */
public class GuestDoor extends GuestAccessableDoorLockInfo {
}

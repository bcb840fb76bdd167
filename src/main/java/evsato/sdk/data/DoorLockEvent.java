/*
 * Holds one lock event as a plain record: a source string, a time, an integer event-type code and
 * a slot number. The public static constants list the event-type codes that `eventType` is
 * compared against.
 */
package evsato.sdk.data;

public class DoorLockEvent {

    public static int EVENT_ONE_TOUCH = 0xFF;

    public static int EVENT_LOCKED_BY_INNER_BUTTON = 0x01;
    public static int EVENT_UNLOCKED_BY_INNER_BUTTON = 0x02;
    public static int EVENT_LOCKED_BY_KNOB = 0x18;
    public static int EVENT_UNLOCKED_BY_KNOB = 0x19;
    public static int EVENT_LOCKED_BY_AUTO = 0x09;

    public static int EVENT_LOCKED_BY_USER = 0x05;
    public static int EVENT_UNLOCKED_BY_USER_PIN_CODE = 0x06;
    public static int EVENT_UNLOCKED_BY_USER_CARD = 0xA0;
    public static int EVENT_UNLOCKED_BY_USER_BIO = 0xA1;
    public static int EVENT_UNLOCKED_BY_USER_OTP = 0xB0;
    public static int EVENT_UNLOCKED_BY_TIME_LIMITED_PIN_CODE = 0xB1;

    public static int EVENT_EMERGENCY_STATUS = 0xC0;

    /**
     * The remote codes go above one byte (0x401 is 1025), so event types are carried as full ints
     * and not as single bytes.
     */
    public static int EVENT_UNLOCKED_BY_REMOTE_ZWAVE = 0x401;
    public static int EVENT_LOCKED_BY_REMOTE_ZWAVE = 0x301;
    public static int EVENT_UNLOCKED_BY_REMOTE_BLE = 0x402;
    public static int EVENT_LOCKED_BY_REMOTE_BLE = 0x302;
    public static int EVENT_UNLOCKED_BY_REMOTE_REMOCON = 0x403;
    public static int EVENT_UNLOCKED_BY_LINKAGE_DOORLOCK = 0x404;

    private String dataSrc;
    private long eventTime;
    private int eventType;
    private int slotId;

    public String getDataSrc() {
        return dataSrc;
    }

    public long getEventTime() {
        return eventTime;
    }

    /**
     * `~0` is -1, which has every bit set, so the mask returns the stored value unchanged; for
     * example, 0x401 comes back as 0x401.
     */
    public int getEventType() {
        return eventType & ~0;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setDataSrc(String dataSrc) {
        this.dataSrc = dataSrc;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }
}

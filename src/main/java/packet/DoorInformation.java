/*
 * Collects the door state as a parser passes it one byte at a time, then serves it through
 * getters; the firmware version arrives separately as a string.
 */
package packet;

/**
 * Door information the lock sends at the end of the handshake: byte 1 lock status, byte 2 door
 * status, byte 3 battery status, byte 4 stored event count, then the firmware version.
 */
public class DoorInformation {
    public int lockStatus;
    public int doorStatus;
    public int batteryStatus;
    public int eventCount;
    public String firmwareVersion;

    /**
     * Kept signed, so 0xFF becomes -1; setLockStatus stores a plain int instead.
     */
    public void setFirstByte(byte b) {
        lockStatus = b;
    }

    /**
     * Also signed: 0x80 becomes -128.
     */
    public void setSecondByte(byte b) {
        doorStatus = b;
    }

    /**
     * Masked to 0..255, so 0xC8 reads as 200, not -56.
     */
    public void setThirdByte(byte b) {
        batteryStatus = b & 0xff;
    }

    /**
     * Masked the same way, so counts up to 255 stay positive.
     */
    public void setFourthByte(byte b) {
        eventCount = b & 0xff;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public int getDoorStatus() {
        return doorStatus;
    }

    public void setDoorStatus(int doorStatus) {
        this.doorStatus = doorStatus;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getEventCount() {
        return eventCount;
    }
}

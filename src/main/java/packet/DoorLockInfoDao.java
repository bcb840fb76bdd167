/*
 * Holds one decoded lock setup report built in a single constructor call; the relock mode arrives
 * already converted by LockMode.fromByte, and the remocon byte sits in its own nested class.
 */
package packet;

import protocol.LockMode;

/**
 * LOCK_SETUP_REPORT: control value, relock mode, relock delay and the remocon byte.
 */
public class DoorLockInfoDao {

    /** Remocon part of the lock setup. */
    public static class Remocon {
        /**
         * A signed byte, so a raw 0xBA reads as -70.
         */
        public byte rssiThreshold;

        public Remocon(byte rssiThreshold) {
            this.rssiThreshold = rssiThreshold;
        }

        public byte getRssiThreshold() {
            return rssiThreshold;
        }
    }

    public int control;
    public LockMode autoLockMode;
    public int autoLockDelayTime;
    public Remocon remocon;

    public DoorLockInfoDao(int control, LockMode autoLockMode, int autoLockDelayTime, Remocon remocon) {
        this.control = control;
        this.autoLockMode = autoLockMode;
        this.autoLockDelayTime = autoLockDelayTime;
        this.remocon = remocon;
    }

    public int getControl() {
        return control;
    }

    public LockMode getAutoLockMode() {
        return autoLockMode;
    }

    public int getAutoLockDelayTime() {
        return autoLockDelayTime;
    }

    public Remocon getRemocon() {
        return remocon;
    }
}

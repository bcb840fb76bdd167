/*
 * Carries the last signal strength of the connected lock; it stays 0 until setRssi is called.
 */
package packet;

/**
 * Link status of the connected lock.
 */
public class DoorStatus {
    public int rssi;

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }
}

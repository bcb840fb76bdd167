/*
 * Serializable bean for one scanned network. It holds the SSID, the raw RSSI and a flag, and
 * derives a 0 to 99 strength level for display.
 */
package app.wifi;

import android.net.wifi.WifiManager;
import java.io.Serializable;

/**
 * A Wi-Fi network of the bridge set-up list: SSID, RSSI (dBm) and whether it needs a password (connected).
 */
public class WifiSignal implements Serializable {
    public String ssid;
    public int rssi;
    public boolean connected;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** The signal strength from 0 to 99. */
    public int getSignalLevel() {
        // calculateSignalLevel with 100 levels maps rssi to a value from 0 to 99, with stronger
        // signals giving higher values. Nothing is cached, so the level is worked out on every
        // call.
        return WifiManager.calculateSignalLevel(rssi, 100);
    }
}

/*
 * Serializable bean that serves both as a guest list row and as an extra handed on through
 * enrollment flows. All four fields are public and can also be reached through getters and
 * setters.
 */
package app.wifi;

import java.io.Serializable;

/**
 * A guest row of the guest list (ssid = guest name, bssid = picture URL, password = invitation
 * code), and the "profile" extra the PIN / RF card / fingerprint flows pass on.
 */
public class WifiCredential implements Serializable {
    public String ssid;
    public String bssid;
    /**
     * A plain String field, serialized with the rest of the object wherever the object is passed
     * as an extra.
     */
    public String password;
    public boolean secured;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isSecured() {
        return secured;
    }

    public void setSecured(boolean secured) {
        this.secured = secured;
    }
}

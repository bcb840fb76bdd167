/*
 * Serializable pairing of a BridgeInfo with an active flag for a single-choice list. A non-null
 * session can only be serialized if BridgeInfo is Serializable.
 */
package app.wifi;

import device.model.BridgeInfo;
import java.io.Serializable;

/**
 * A Wi-Fi bridge row of the add-lock-to-bridge screen and whether its radio button is on.
 */
public class SessionState implements Serializable {
    public BridgeInfo session;
    public boolean active;

    public BridgeInfo getSession() {
        return session;
    }

    public void setSession(BridgeInfo session) {
        this.session = session;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}

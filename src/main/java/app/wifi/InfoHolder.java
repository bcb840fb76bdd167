/*
 * Serializable pairing of a GroupInfo with a ready flag. A non-null info can only be serialized if
 * GroupInfo is itself Serializable.
 */
package app.wifi;

import device.model.GroupInfo;
import java.io.Serializable;

/**
 * A property (group) row of the transfer screen and whether its radio button is on.
 */
public class InfoHolder implements Serializable {
    public GroupInfo info;
    public boolean ready;

    public GroupInfo getInfo() {
        return info;
    }

    public void setInfo(GroupInfo info) {
        this.info = info;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}

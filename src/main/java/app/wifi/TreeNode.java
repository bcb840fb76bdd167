/*
 * Serializable row of the device list. It holds either a lock or a bridge, depending on kind, and
 * a bridge row holds its lock rows as children. The adapter field is transient, so it is lost when
 * the row is serialized.
 */
package app.wifi;

import app.lock.connected.BridgeLockAdapter;
import device.model.BridgeInfo;
import device.model.DeviceInfo;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the device list: a lock (kind 1, device) or a Wi-Fi bridge (kind 2, session) with its
 * locks as children and their adapter in settings (not serialized).
 */
public class TreeNode implements Serializable {
    public String title;
    /**
     * Decides whether device or session is meaningful for this row; the other one stays null
     * unless it is set.
     */
    public int kind;
    public BridgeInfo session;
    public DeviceInfo device;
    /**
     * Defaults to null, not to an empty list, so readers must check for null before iterating.
     */
    public ArrayList<TreeNode> children;
    /**
     * Transient, so it is null after deserialization and must be set again before use. The other
     * fields survive, which needs BridgeInfo and DeviceInfo to be Serializable.
     */
    public transient BridgeLockAdapter settings;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public BridgeInfo getSession() {
        return session;
    }

    public void setSession(BridgeInfo session) {
        this.session = session;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public void setDevice(DeviceInfo device) {
        this.device = device;
    }

    public ArrayList<TreeNode> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<TreeNode> children) {
        this.children = children;
    }

    public BridgeLockAdapter getSettings() {
        return settings;
    }

    public void setSettings(BridgeLockAdapter settings) {
        this.settings = settings;
    }

    /** The lock of the row (kept in device). */
    public DeviceInfo getDeviceInfo() {
        // Same field as getDevice; it returns null for bridge rows unless a device was set.
        return device;
    }
}

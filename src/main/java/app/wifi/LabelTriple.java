/*
 * Serializable bean of three positional strings with getters and setters. Nothing here ties a slot
 * to its content, so writers and readers must use the same slot for each value.
 */
package app.wifi;

import java.io.Serializable;

/**
 * A door of the history spinner: left = BLE MAC, center = door lock uid, right = name shown.
 */
public class LabelTriple implements Serializable {
    public String left;
    public String center;
    public String right;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}

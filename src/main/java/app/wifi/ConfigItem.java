/*
 * Serializable bean of four strings and one flag, with plain getters and setters. Because it is
 * Serializable, it can be put into a Bundle or Intent extra as a whole.
 */
package app.wifi;

import java.io.Serializable;

/**
 * A permission row of the guest lock list: key = lock name, value = PIN code, title = door-lock
 * guest uid, summary = invitation code, enabled = allowed.
 */
public class ConfigItem implements Serializable {
    public String key;
    public String value;
    public String title;
    public String summary;
    /**
     * Defaults to false, so a new row counts as not allowed until setEnabled(true) is called.
     */
    public boolean enabled;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

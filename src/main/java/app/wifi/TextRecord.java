/*
 * Serializable bean of seven independent strings with getters and setters. No field is derived
 * from another, and all start null until set.
 */
package app.wifi;

import java.io.Serializable;

/**
 * A lock row of the diagnostics screen: title = alias, subtitle = result, code = error, url = firmware,
 * summary = BLE MAC, path = advertised name, note = lock name found by MAC.
 */
public class TextRecord implements Serializable {
    public String title;
    public String subtitle;
    /**
     * Held as a String, so an error value is compared as text, not as a number.
     */
    public String code;
    public String url;
    public String summary;
    public String path;
    /**
     * Filled separately from summary. Nothing here keeps note in step when summary changes.
     */
    public String note;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}

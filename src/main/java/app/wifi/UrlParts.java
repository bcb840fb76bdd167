/*
 * Serializable bean of three strings and a checked flag for a multi-select lock list. Despite the
 * field names, nothing here parses or builds a URL.
 */
package app.wifi;

import java.io.Serializable;

/**
 * A lock row of the bridge lock lists: host = door lock uid, path = BLE MAC, query = name,
 * secure = checked.
 */
public class UrlParts implements Serializable {
    public String host;
    public String path;
    public String query;
    /**
     * Starts false, so rows are unchecked until setSecure(true) is called.
     */
    public boolean secure;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }
}

/*
 * Thin wrapper over one private SharedPreferences file. Each getter reads one key with an
 * empty-string default, and each setter writes one key with apply, which updates memory at once
 * and writes to disk in the background. getInstance builds a new wrapper on every call, but all of
 * them use the same named file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's unique id in its three forms (UUID text, hex, Base64), kept in SharedPreferences so
 * the same id is used after a restart.
 */
public class AppPreferences {
    public static final String PREFS_NAME = "evsatoAppId";

    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public String getUniqueId() {
        // An empty string here means the id has not been stored yet.
        return prefs.getString("uniqueId", "");
    }

    public void setUniqueId(String uniqueId) {
        prefs.edit().putString("uniqueId", uniqueId).apply();
    }

    public String getUniqueIdHex() {
        return prefs.getString("uniqueIdHex", "");
    }

    public void setUniqueIdHex(String uniqueIdHex) {
        prefs.edit().putString("uniqueIdHex", uniqueIdHex).apply();
    }

    public String getUniqueIdBase64() {
        return prefs.getString("uniqueIdBase64", "");
    }

    public void setUniqueIdBase64(String uniqueIdBase64) {
        prefs.edit().putString("uniqueIdBase64", uniqueIdBase64).apply();
    }

    /**
     * The generated flag has a setter but no getter in this class.
     */
    public void setUniqueIdGenerated(boolean generated) {
        prefs.edit().putBoolean("uniqueIdGenerated", generated).apply();
    }
}

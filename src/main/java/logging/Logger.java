/*
 * One shared instance collects key/value pairs and prints them with the next message at info or
 * error level. It then empties the map, so pending pairs attach to whichever message is logged
 * next. Every put variant funnels into the synchronized put, and numbers are stored as their
 * decimal strings.
 */
package logging;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Event reporter: callers set key/value pairs, then log a message. The pairs go with the next
 * message and are cleared after it.
 */
public class Logger {
    public static Logger instance;
    public static String tag = "Logger";

    /**
     * LinkedHashMap prints pairs in the order they were first put; a repeated key overwrites its
     * value but keeps its first position.
     */
    public final Map<String, String> values = new LinkedHashMap<>();
    public String account;

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public synchronized void put(String key, String value) {
        values.put(key, value);
    }

    public void putValue(String key, String value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void setKey(String key, String value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public synchronized void log(String message) {
        // For example, putInt("tries", 3) and then log("unlock") prints "unlock {tries=3}"; with
        // no pending pairs it prints "unlock {}".
        Log.i(tag, message + " " + values);
        values.clear();
    }

    public void send(String message) {
        log(message);
    }

    public void write(String message) {
        log(message);
    }

    public synchronized void logError(String message) {
        Log.e(tag, message + " " + values);
        values.clear();
    }
}

package app.listener;

/**
 * Listener BaseApplication keeps for app-wide events; no caller uses a member of it.
 */
public interface AppEventListener {
}

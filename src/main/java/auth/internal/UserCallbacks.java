/*
 * Combines TokenUpdateCallback and StatusCallback into one type, adding no methods of its own.
 */
package auth.internal;

public interface UserCallbacks extends TokenUpdateCallback, StatusCallback {
}

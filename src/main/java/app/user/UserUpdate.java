/*
 * Holder whose nested request class declares no fields.
 */
package app.user;

/**
 * Body of the user update calls; no caller sends one.
 */
public class UserUpdate {
    public static class UserUpdateRequest {
    }
}

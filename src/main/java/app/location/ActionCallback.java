/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package app.location;

public interface ActionCallback {
    void run();
}

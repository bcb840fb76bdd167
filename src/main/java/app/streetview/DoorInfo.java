/*
 * Single-method callback that receives the OperationType wrapping the map delegate.
 */
package app.streetview;

/**
 * Callback for when the map is ready to be used.
 */
public interface DoorInfo {
    void onMapReady(OperationType map);
}

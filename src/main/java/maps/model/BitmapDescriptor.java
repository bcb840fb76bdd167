/*
 * Immutable holder for an IObjectWrapper image; getRemoteObject returns it in the type that
 * delegate calls such as setImage accept.
 */
package maps.model;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An image for a marker or overlay, held as the wrapped remote object the map delegate made.
 */
public final class BitmapDescriptor {
    private final IObjectWrapper remoteObject;

    public BitmapDescriptor(IObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }

    public final IObjectWrapper getRemoteObject() {
        return this.remoteObject;
    }
}

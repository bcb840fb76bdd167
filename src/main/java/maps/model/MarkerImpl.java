/*
 * Holds a marker delegate; checkNotNull throws on null, so delegate is never null once the object
 * is constructed.
 */
package maps.model;

import com.google.android.gms.common.internal.Preconditions;

import maps.model.delegate.Marker;

/**
 * The marker handed to map listeners; it wraps the remote marker delegate.
 */
public final class MarkerImpl {
    public final Marker delegate;

    public MarkerImpl(Marker delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }
}

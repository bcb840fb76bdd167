/*
 * Holds a polyline delegate, named by its full path because it shares this class's simple name;
 * checkNotNull rejects null.
 */
package maps.model;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The polyline handed to map listeners; it wraps the remote polyline delegate.
 */
public final class Polyline {
    public final maps.model.delegate.Polyline delegate;

    public Polyline(maps.model.delegate.Polyline delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }
}

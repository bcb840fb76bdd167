/*
 * Supplies custom info-window views to the remote side: for each request it wraps the Marker in a
 * new MarkerImpl, asks the listener for a view and returns that view wrapped in an ObjectWrapper.
 * The two methods differ only in which listener method they consult.
 */
package app.streetview;

import com.google.android.gms.dynamic.IObjectWrapper;
import app.lifecycle.ObjectWrapper;

import maps.internal.InfoWindowAdapterStub;
import maps.model.MarkerImpl;
import maps.model.delegate.Marker;

public final class MarkerClickForwarder extends InfoWindowAdapterStub {
    public final OperationType.InfoWindowAdapter listener;

    public MarkerClickForwarder(OperationType operationType, OperationType.InfoWindowAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final ObjectWrapper getInfoWindowContents(Marker marker) {
        return ObjectWrapper.wrap(this.listener.getInfoWindow(new MarkerImpl(marker)));
    }

    @Override
    public final ObjectWrapper getInfoContents(Marker marker) {
        return ObjectWrapper.wrap(this.listener.getInfoContents(new MarkerImpl(marker)));
    }
}

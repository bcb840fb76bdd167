/*
 * Performs the same conversion as the MapFragmentDelegate2 path, but is constructed with the
 * remote MapFragmentDelegate as owner: each ready map is wrapped in a fresh OperationType and
 * passed to the stored DoorInfo.
 */
package app.streetview;

import android.os.RemoteException;

import maps.internal.GoogleMapDelegate;
import maps.internal.MapReadyCallbackStub;

public final class StreetViewLifecycleAdapterAlt extends MapReadyCallbackStub {
    public final DoorInfo delegate;

    public StreetViewLifecycleAdapterAlt(MapFragmentDelegate owner, DoorInfo doorInfo) {
        this.delegate = doorInfo;
    }

    @Override
    public final void onMapReady(GoogleMapDelegate mapDelegate) throws RemoteException {
        this.delegate.onMapReady(new OperationType(mapDelegate));
    }
}

/*
 * Client side of the projection Binder interface. Each method gets a request parcel from
 * createRequest, writes its argument and sends it with transactForReply under a fixed code. It
 * then reads the result from the reply and recycles the reply. fromScreenLocation uses code 1,
 * toScreenLocation 2 and getVisibleRegion 3, and these must match the numbering on the serving
 * side.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.VisibleRegion;
import maps.model.delegate.ParcelHelper;
import maps.model.delegate.RemoteProxy;

public final class ProjectionDelegateProxy extends RemoteProxy implements ProjectionDelegate {

    public ProjectionDelegateProxy(IBinder impl) {
        super(impl, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final ObjectWrapper toScreenLocation(LatLng latLng)
            throws RemoteException {
        Parcel in = createRequest();
        ParcelHelper.writeParcelable(in, latLng);
        Parcel out = transactForReply(2, in);
        ObjectWrapper fromBinder = ObjectWrapper.ObjectWrapperStub.asInterface(out.readStrongBinder());
        // The reply is recycled only after the result has been read out of it.
        out.recycle();
        return fromBinder;
    }

    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        Parcel in = createRequest();
        // Sends no argument beyond what createRequest puts in the parcel.
        Parcel out = transactForReply(3, in);
        VisibleRegion visibleRegion = ParcelHelper.readParcelable(out, VisibleRegion.CREATOR);
        out.recycle();
        return visibleRegion;
    }

    @Override
    public final LatLng fromScreenLocation(ObjectWrapper objectWrapper)
            throws RemoteException {
        Parcel in = createRequest();
        ParcelHelper.writeObjectWrapper(in, objectWrapper);
        Parcel out = transactForReply(1, in);
        LatLng latLng = ParcelHelper.readParcelable(out, LatLng.CREATOR);
        out.recycle();
        return latLng;
    }
}

/*
 * Every method follows one pattern. It takes a request parcel from createRequest and writes its
 * arguments in a fixed order. Setters then send the parcel with transactVoid. Getters pass it to
 * transactForReply, read one value from the reply and recycle that reply. The numeric code alone
 * selects the remote method, so codes and argument order must agree with what the remote side
 * expects under the descriptor given to super. Listeners and wrappers cross as binders; results
 * come back as parcelables, booleans or binders.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;

import maps.model.delegate.ParcelHelper;
import maps.model.delegate.RemoteProxy;

/**
 * Client proxy for a remote street view panorama; each call is one transaction.
 */
public final class StreetViewPanoramaDelegateProxy extends RemoteProxy implements StreetViewPanoramaDelegate {
    public StreetViewPanoramaDelegateProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }

    @Override
    public final boolean isZoomGesturesEnabled() throws RemoteException {
        Parcel data = createRequest();
        // Code 5 sends no arguments. The boolean is read before reply.recycle(), because a
        // recycled parcel may be reused.
        Parcel reply = transactForReply(5, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isPanningGesturesEnabled() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(6, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isUserNavigationEnabled() throws RemoteException {
        Parcel data = createRequest();
        // Same shape as code 5: no arguments and one boolean in the reply.
        Parcel reply = transactForReply(7, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void animateCamera(StreetViewPanoramaCamera camera, long ms) throws RemoteException {
        Parcel data = createRequest();
        // Camera first, then duration in milliseconds; the remote reads the arguments in the order
        // they are written here.
        ParcelHelper.writeParcelable(data, camera);
        data.writeLong(ms);
        // Setters read no reply, so only the getters have a parcel to recycle.
        transactVoid(9, data);
    }

    @Override
    public final StreetViewPanoramaCamera getPanoramaCamera() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(10, data);
        // Rebuilt through the camera's CREATOR before the reply is recycled.
        StreetViewPanoramaCamera result = ParcelHelper.readParcelable(reply, StreetViewPanoramaCamera.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setPanoramaId(String str) throws RemoteException {
        Parcel data = createRequest();
        // writeString accepts null, so a null id is sent as null.
        data.writeString(str);
        transactVoid(11, data);
    }

    @Override
    public final void setPosition(LatLng location) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeParcelable(data, location);
        transactVoid(12, data);
    }

    @Override
    public final void setPositionWithZoom(LatLng location, int radius) throws RemoteException {
        Parcel data = createRequest();
        // Location, then the radius as an int; swapping the two would make the remote misread the
        // request.
        ParcelHelper.writeParcelable(data, location);
        data.writeInt(radius);
        transactVoid(13, data);
    }

    @Override
    public final void setOnStreetViewPanoramaChangeListener(StreetViewChangeListener listener) throws RemoteException {
        Parcel data = createRequest();
        // Listeners cross as binders so the remote side can call back into this process;
        // StreetViewChangeListenerStub is the receiving end for this one.
        ParcelHelper.writeStrongInterface(data, listener);
        transactVoid(15, data);
    }

    @Override
    public final void setOnStreetViewPanoramaCameraChangeListener(StreetViewCameraChangeListener listener) throws RemoteException {
        Parcel data = createRequest();
        // Same pattern under code 16; each listener kind has its own code.
        ParcelHelper.writeStrongInterface(data, listener);
        transactVoid(16, data);
    }

    @Override
    public final void setOnStreetViewPanoramaClickListener(StreetViewClickListener listener) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        transactVoid(17, data);
    }

    @Override
    public final StreetViewPanoramaOrientation getStreetViewIcon(ObjectWrapper render) throws RemoteException {
        Parcel data = createRequest();
        // The render wrapper goes over as a binder, and the reply carries a
        // StreetViewPanoramaOrientation.
        ParcelHelper.writeStrongInterface(data, render);
        Parcel reply = transactForReply(18, data);
        StreetViewPanoramaOrientation result = ParcelHelper.readParcelable(reply, StreetViewPanoramaOrientation.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final ObjectWrapper getBitmapDescriptor(StreetViewPanoramaOrientation descriptor) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeParcelable(data, descriptor);
        Parcel reply = transactForReply(19, data);
        // The reply holds a binder, which asInterface turns back into an ObjectWrapper.
        ObjectWrapper result = ObjectWrapper.ObjectWrapperStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    @Override
    public final void setOnStreetViewPanoramaLongClickListener(StreetViewLongClickListener listener) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        transactVoid(20, data);
    }

    @Override
    public final void getPanoramaNearPosition(LatLng location, StreetViewSource source) throws RemoteException {
        Parcel data = createRequest();
        // Location, then source; the radius variant below puts an int radius between them and uses
        // code 22.
        ParcelHelper.writeParcelable(data, location);
        ParcelHelper.writeParcelable(data, source);
        transactVoid(21, data);
    }

    @Override
    public final void getPanoramaNearPositionWithRadius(LatLng location, int radius, StreetViewSource source) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeParcelable(data, location);
        data.writeInt(radius);
        ParcelHelper.writeParcelable(data, source);
        transactVoid(22, data);
    }

    @Override
    public final ProjectionDelegate getProjection() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(23, data);
        // The binder is read before the reply is recycled, and a null binder yields null rather
        // than a proxy.
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        // Each call builds a new ProjectionDelegateProxy, so two calls return distinct proxy
        // objects.
        return binder == null ? null : new ProjectionDelegateProxy(binder);
    }

    @Override
    public final boolean isCompassEnabled() throws RemoteException {
        Parcel data = createRequest();
        Parcel reply = transactForReply(24, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setCompassEnabled(boolean z) throws RemoteException {
        Parcel data = createRequest();
        // Written with ParcelHelper.writeBoolean, matching the ParcelHelper.readBoolean calls in
        // the getters.
        ParcelHelper.writeBoolean(data, z);
        transactVoid(25, data);
    }

    @Override
    public final void setZoomGesturesEnabled(boolean z) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, z);
        transactVoid(26, data);
    }

    @Override
    public final void setPanningGesturesEnabled(boolean z) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, z);
        transactVoid(27, data);
    }

    @Override
    public final void setUserNavigationEnabled(boolean z) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, z);
        transactVoid(28, data);
    }

    @Override
    public final void setStreetNamesEnabled(boolean z) throws RemoteException {
        Parcel data = createRequest();
        ParcelHelper.writeBoolean(data, z);
        // Code 4, even though it is listed among later setters: only the code selects the remote
        // method, not the order of methods in this class.
        transactVoid(4, data);
    }

    @Override
    public final boolean isStreetNamesEnabled() throws RemoteException {
        // The request is built inline but still goes to transactForReply, as in the other getters.
        Parcel reply = transactForReply(8, createRequest());
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final StreetViewPanoramaLocation getPanoramaLocation() throws RemoteException {
        // Code 14 returns a location parcelable rebuilt with its CREATOR.
        Parcel reply = transactForReply(14, createRequest());
        StreetViewPanoramaLocation result = ParcelHelper.readParcelable(reply, StreetViewPanoramaLocation.CREATOR);
        reply.recycle();
        return result;
    }
}

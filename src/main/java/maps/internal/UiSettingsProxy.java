/*
 * Client side of remote map UI settings. Each getter sends an empty request and decodes one
 * boolean from the reply through ParcelHelper. Each setter writes one boolean and sends it with
 * transactVoid, reading no result. The getter and setter for one setting use unrelated transaction
 * codes, so every code must stay exactly as the remote side numbers it. Nothing is cached locally;
 * every call goes to the remote side and may throw RemoteException.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.ParcelHelper;
import maps.model.delegate.RemoteProxy;

public final class UiSettingsProxy extends RemoteProxy implements UiSettingsDelegate {
    public UiSettingsProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
    }

    @Override
    public final boolean isScrollGesturesEnabled() throws RemoteException {
        Parcel request = createRequest();
        // Code 19 reads the scroll setting, while its setter uses code 16, so a pair's codes
        // cannot be inferred from each other.
        Parcel reply = transactForReply(19, request);
        // The boolean is decoded before the reply is recycled, because the parcel must not be read
        // after recycling.
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        // Setters go through transactVoid and read no reply, so only success or a RemoteException
        // comes back to the caller.
        transactVoid(16, request);
    }

    @Override
    public final void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(8, request);
    }

    @Override
    public final boolean isTiltGesturesEnabled() throws RemoteException {
        Parcel request = createRequest();
        // Tilt is read with code 15 and written with code 1.
        Parcel reply = transactForReply(15, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isRotateGesturesEnabled() throws RemoteException {
        Parcel request = createRequest();
        // Rotate is read with code 9 and written with code 8, one of the few pairs whose codes are
        // adjacent.
        Parcel reply = transactForReply(9, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(1, request);
    }

    @Override
    public final boolean isIndoorLevelPickerEnabled() throws RemoteException {
        Parcel request = createRequest();
        // The indoor level picker is read with code 12 and written with code 3.
        Parcel reply = transactForReply(12, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isMyLocationButtonEnabled() throws RemoteException {
        Parcel request = createRequest();
        // The my-location button is read with code 10 and written with code 7.
        Parcel reply = transactForReply(10, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isMapToolbarEnabled() throws RemoteException {
        Parcel request = createRequest();
        // The map toolbar is read with code 14 and written with code 4.
        Parcel reply = transactForReply(14, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setMapToolbarEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(4, request);
    }

    @Override
    public final void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(3, request);
    }

    @Override
    public final boolean isCompassEnabledFlag() throws RemoteException {
        Parcel request = createRequest();
        // The compass flag is read with code 11 and written with code 20.
        Parcel reply = transactForReply(11, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean isZoomControlsEnabled() throws RemoteException {
        Parcel request = createRequest();
        // Zoom controls are read with code 13 and written with code 6.
        Parcel reply = transactForReply(13, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(7, request);
    }

    @Override
    public final void setZoomControlsEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(6, request);
    }

    @Override
    public final void setAllGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        // The all-gestures flag is written with code 2 and read back with code 21, the highest
        // code in this class.
        transactVoid(2, request);
    }

    @Override
    public final boolean isAllGesturesEnabled() throws RemoteException {
        Parcel request = createRequest();
        Parcel reply = transactForReply(21, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setCompassEnabledFlag(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(20, request);
    }

    @Override
    public final boolean isIndoorEnabled() throws RemoteException {
        Parcel request = createRequest();
        // Indoor display is read with code 17 and written with code 5.
        Parcel reply = transactForReply(17, request);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final void setIndoorEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        transactVoid(5, request);
    }

    @Override
    public final void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeBoolean(request, enabled);
        // Traffic is write-only in this class: code 18 carries the flag, and no method here reads
        // it back.
        transactVoid(18, request);
    }
}

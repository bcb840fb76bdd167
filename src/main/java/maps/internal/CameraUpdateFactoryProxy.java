/*
 * Client side of a remote camera-update factory. Each method packs its arguments into a request
 * parcel and sends it under its own fixed transaction code. It then reads one strong binder from
 * the reply and hands it back as an ObjectWrapper. No state is kept between calls beyond what the
 * constructor passed to RemoteProxy, so the methods may be called in any order. Any call can throw
 * RemoteException from the transaction.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import maps.model.delegate.ParcelHelper;
import maps.model.delegate.RemoteProxy;

public final class CameraUpdateFactoryProxy extends RemoteProxy implements CameraUpdateDelegate {
    public CameraUpdateFactoryProxy(IBinder binder) {
        // The binder and this interface descriptor go to RemoteProxy. The request and transaction
        // helpers used by every method below are not defined in this class.
        super(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final ObjectWrapper newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel request = createRequest();
        // Arguments are written in the order the remote side reads them: the LatLng first, then
        // the zoom float. Swapping them would shift every later read in the parcel.
        ParcelHelper.writeParcelable(request, latLng);
        request.writeFloat(zoom);
        // Code 9 selects this operation. Across the class each method uses a distinct code from 1
        // to 11, for example zoomIn 1, scrollBy 3 and newLatLngBoundsWithSize 11.
        Parcel transactForReply = transactForReply(9, request);
        // The reply holds only a binder. asInterface turns it into an ObjectWrapper, which may be
        // a proxy to a remote object.
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        // The binder is read out before the reply is recycled, because a recycled parcel must not
        // be read again.
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper newZoom(float zoom) throws RemoteException {
        Parcel request = createRequest();
        // A single float is the whole payload. zoomTo sends the same shape of request but under
        // code 4 instead of 5.
        request.writeFloat(zoom);
        Parcel transactForReply = transactForReply(5, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel request = createRequest();
        // The CameraPosition is the only argument, so the request holds just this one parcelable.
        ParcelHelper.writeParcelable(request, cameraPosition);
        Parcel transactForReply = transactForReply(7, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper scrollBy(float xPixel, float yPixel) throws RemoteException {
        Parcel request = createRequest();
        // The x offset is written before the y offset, both as floats, matching the remote read
        // order.
        request.writeFloat(xPixel);
        request.writeFloat(yPixel);
        Parcel transactForReply = transactForReply(3, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper zoomBy(float amount, int focusX, int focusY) throws RemoteException {
        Parcel request = createRequest();
        // The layout is one float followed by two ints, amount then focusX then focusY. Changing a
        // type or the order breaks decoding on the remote side.
        request.writeFloat(amount);
        request.writeInt(focusX);
        request.writeInt(focusY);
        Parcel transactForReply = transactForReply(6, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper zoomIn() throws RemoteException {
        // There are no arguments, so the fresh request goes straight out under code 1. zoomOut
        // does the same under code 2.
        Parcel transactForReply = transactForReply(1, createRequest());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
        Parcel request = createRequest();
        // The bounds come first, then width, height and padding as three ints.
        // newLatLngBoundsPadding sends only the bounds and padding, under code 10.
        ParcelHelper.writeParcelable(request, bounds);
        request.writeInt(width);
        request.writeInt(height);
        request.writeInt(padding);
        Parcel transactForReply = transactForReply(11, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper zoomTo(float zoom) throws RemoteException {
        Parcel request = createRequest();
        request.writeFloat(zoom);
        Parcel transactForReply = transactForReply(4, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper newLatLng(LatLng latLng) throws RemoteException {
        Parcel request = createRequest();
        // Only the LatLng is sent, under code 8. This differs from newLatLngZoom, which adds a
        // zoom float and uses code 9.
        ParcelHelper.writeParcelable(request, latLng);
        Parcel transactForReply = transactForReply(8, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper newLatLngBoundsPadding(LatLngBounds bounds, int padding) throws RemoteException {
        Parcel request = createRequest();
        ParcelHelper.writeParcelable(request, bounds);
        request.writeInt(padding);
        Parcel transactForReply = transactForReply(10, request);
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }

    @Override
    public final ObjectWrapper zoomOut() throws RemoteException {
        Parcel transactForReply = transactForReply(2, createRequest());
        ObjectWrapper asInterface = ObjectWrapper.ObjectWrapperStub.asInterface(transactForReply.readStrongBinder());
        transactForReply.recycle();
        return asInterface;
    }
}

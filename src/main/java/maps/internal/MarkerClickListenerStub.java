package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.MarkerStub;
import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

/**
 * Stub implementation of MarkerClickListener. Users of the API should override the lone
 * abstract method.
 */
public abstract class MarkerClickListenerStub extends DelegateStub implements MarkerClickListener {

    /**
     * Creates the stub for its interface descriptor.
     */
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags)
            throws RemoteException {
        // Code 1 passes the clicked marker and expects a boolean result in reply.
        switch (code) {
            case 1:
                boolean onMarkerClick = onMarkerClick(MarkerStub.asInterface(in.readStrongBinder()));
                // The exception header goes before the boolean, which the caller reads after
                // checking for an exception.
                out.writeNoException();
                ParcelHelper.writeBoolean(out, onMarkerClick);
                return true;
            default:
                return false;
        }
    }
}

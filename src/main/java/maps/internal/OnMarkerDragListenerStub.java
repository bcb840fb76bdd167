/*
 * Maps three transaction codes onto the drag callbacks; each reads one strong binder and converts
 * it with MarkerStub.asInterface before making the call.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.MarkerStub;

public abstract class OnMarkerDragListenerStub extends DelegateStub implements OnMarkerDragListener {
    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes do not follow the interface's declaration order: 1 is onMarkerDrag, 2 is
        // onMarkerDragEnd and 3 is onMarkerDragStart, so renumbering them would misroute events
        // sent by the other side.
        switch (code) {
            case 1:
                onMarkerDrag(MarkerStub.asInterface(data.readStrongBinder()));
                break;
            case 2:
                onMarkerDragEnd(MarkerStub.asInterface(data.readStrongBinder()));
                break;
            case 3:
                onMarkerDragStart(MarkerStub.asInterface(data.readStrongBinder()));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}

/*
 * Receives indoor-state transactions and forwards them to the subclass. Code 1 calls
 * onIndoorBuildingFocused with no data. Code 2 reads one strong binder and wraps it as an
 * IndoorBuilding. Other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.IndoorBuildingStub;

public abstract class IndoorStateChangeListenerStub extends DelegateStub implements IndoorStateChangeListener {
    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel request, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onIndoorBuildingFocused();
                break;
            case 2:
                // The building arrives as a binder rather than by value, so
                // IndoorBuildingStub.asInterface converts it before the call.
                onIndoorLevelActivated(IndoorBuildingStub.asInterface(request.readStrongBinder()));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}

/*
 * Turns transaction code 1 into onCircleClick, converting the incoming strong binder to a
 * CircleDelegate through CircleDelegateStub.asInterface.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.CircleDelegateStub;
import maps.model.delegate.DelegateStub;

public abstract class OnCircleClickListenerStub extends DelegateStub implements OnCircleClickListener {
    public OnCircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCircleClick(CircleDelegateStub.asInterface(data.readStrongBinder()));
        // Written only after onCircleClick returns; if the callback throws, this header is never
        // written here.
        reply.writeNoException();
        return true;
    }
}

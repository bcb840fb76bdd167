/*
 * Receiving-side base for PolylineClickListener: code 1 reads a binder, converts it with
 * PolylineStub.asInterface, calls onPolylineClick and writes a no-exception reply; other codes
 * return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.PolylineStub;

public abstract class PolylineClickListenerStub extends DelegateStub implements PolylineClickListener {
   public PolylineClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code == 1) {
         this.onPolylineClick(PolylineStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }
}

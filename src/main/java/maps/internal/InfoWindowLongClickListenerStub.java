/*
 * Receiving-side base for InfoWindowLongClickListener: code 1 reads a binder, converts it with
 * MarkerStub.asInterface and passes it to the subclass; any other code returns false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.MarkerStub;

public abstract class InfoWindowLongClickListenerStub extends DelegateStub implements InfoWindowLongClickListener {
   public InfoWindowLongClickListenerStub() {
      super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code == 1) {
         this.onInfoWindowLongClick(MarkerStub.asInterface(data.readStrongBinder()));
         // The no-exception header is the whole reply, since the callback returns nothing.
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }
}

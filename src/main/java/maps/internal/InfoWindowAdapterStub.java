/*
 * Receiving-side base for InfoWindowAdapter: dispatchTransaction reads a marker binder, converts
 * it with MarkerStub.asInterface, calls the subclass method the code selects and writes the
 * returned wrapper into the reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;
import maps.model.delegate.DelegateStub;
import maps.model.delegate.MarkerStub;
import maps.model.delegate.ParcelHelper;

public abstract class InfoWindowAdapterStub extends DelegateStub implements InfoWindowAdapter {
   public InfoWindowAdapterStub() {
      super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      ObjectWrapper contents;
      // Code 1 goes to getInfoWindowContents and code 2 to getInfoContents; any other code returns
      // false with the reply untouched.
      if(code != 1) {
         if(code != 2) {
            return false;
         }

         contents = this.getInfoContents(MarkerStub.asInterface(data.readStrongBinder()));
         // The no-exception header is written before the result so the caller can read the status
         // first; if the subclass method throws, neither is written.
         reply.writeNoException();
         ParcelHelper.writeStrongInterface(reply, contents);
      } else {
         contents = this.getInfoWindowContents(MarkerStub.asInterface(data.readStrongBinder()));
         reply.writeNoException();
         ParcelHelper.writeStrongInterface(reply, contents);
      }

      return true;
   }
}

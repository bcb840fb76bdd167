/*
 * Receiving-side base for ActivatableDelegate: dispatchTransaction maps code 1 to
 * setInfoWindowAdapterDelegate with a resolved listener and code 2 to deactivate, writes a
 * no-exception reply for both and returns false for other codes.
 */
package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.DelegateStub;

public abstract class LocationSourceDelegateStub extends DelegateStub implements ActivatableDelegate {
   public LocationSourceDelegateStub() {
      super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code != 1) {
         if(code != 2) {
            return false;
         }

         this.deactivate();
      } else {
         // A null binder gives a null listener; a binder from this process yields its local
         // LocationChangeListener, and any other binder is wrapped in a
         // LocationChangeListenerProxy so its calls go back over IPC.
         IBinder binder = data.readStrongBinder();
         LocationChangeListener listener;
         if(binder == null) {
            listener = null;
         } else {
            IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
            if(local instanceof LocationChangeListener) {
               listener = (LocationChangeListener)local;
            } else {
               listener = new LocationChangeListenerProxy(binder);
            }
         }

          this.setInfoWindowAdapterDelegate(listener);
      }

      // Shared by both handled codes, and reached only when the chosen method returns without
      // throwing.
      reply.writeNoException();
      return true;
   }
}

/*
 * Client-side proxy for LocationChangeListener: onLocationChanged writes the Location as a
 * parcelable into a new request from the superclass and sends it under code 2, reading nothing
 * back.
 */
package maps.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import maps.model.delegate.ParcelHelper;
import maps.model.delegate.RemoteProxy;

public final class LocationChangeListenerProxy extends RemoteProxy implements LocationChangeListener {
   public LocationChangeListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
   }

   public final void onLocationChanged(Location location) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, location);
      this.transactVoid(2, data);
   }
}

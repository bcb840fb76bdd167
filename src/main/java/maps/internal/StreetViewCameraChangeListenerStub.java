/*
 * Receiving-side base for StreetViewCameraChangeListener: code 1 unmarshals a
 * StreetViewPanoramaCamera from the request, hands it to the subclass and writes a no-exception
 * reply; other codes return false.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.model.delegate.DelegateStub;
import maps.model.delegate.ParcelHelper;

public abstract class StreetViewCameraChangeListenerStub extends DelegateStub implements StreetViewCameraChangeListener {
   public StreetViewCameraChangeListenerStub() {
      super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if(code == 1) {
         // Unlike the marker and polyline stubs, the argument arrives as a parcelable value read
         // through its CREATOR, not as a binder.
         this.onStreetViewPanoramaCameraChange(ParcelHelper.readParcelable(data, StreetViewPanoramaCamera.CREATOR));
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }
}

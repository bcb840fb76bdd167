/*
 * Binder interface whose calls mostly take an ObjectWrapper and hand back further delegate objects
 * for map views, fragments and street view, plus two that take an int and an int API version;
 * every method may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

import app.lifecycle.ObjectWrapper;
import maps.model.delegate.BitmapDescriptorFactoryDelegate;

import javax.annotation.Nullable;

public interface MapFragmentDelegate2 extends IInterface {
   BitmapDescriptorFactoryDelegate getMapDelegate() throws RemoteException;

   CameraUpdateDelegate getFragmentDelegate() throws RemoteException;

   MapFragmentDelegate onCreateView(ObjectWrapper wrapper) throws RemoteException;

   void onResume(ObjectWrapper wrapper, int value) throws RemoteException;

   MapViewDelegate createMapView(ObjectWrapper wrapper, @Nullable GoogleMapOptions options) throws RemoteException;

   StreetViewLifecycleDelegate getStreetViewPanorama(ObjectWrapper wrapper, @Nullable StreetViewPanoramaOptions options) throws RemoteException;

   StreetViewFragmentDelegate getFragmentView(ObjectWrapper wrapper) throws RemoteException;

   void onActivityResult(ObjectWrapper wrapper, int value) throws RemoteException;

   int getApiVersion() throws RemoteException;
}

/*
 * Binder interface for info content: both methods take a Marker, return an ObjectWrapper and may
 * throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;
import maps.model.delegate.Marker;

public interface InfoWindowAdapter extends IInterface {
   ObjectWrapper getInfoContents(Marker marker) throws RemoteException;

   ObjectWrapper getInfoWindowContents(Marker marker) throws RemoteException;
}

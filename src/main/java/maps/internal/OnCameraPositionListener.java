/*
 * Binder callback interface that receives a CameraPosition each time onCameraPositionChanged is
 * called.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface OnCameraPositionListener extends IInterface {
        void onCameraPositionChanged(CameraPosition cameraPosition) throws RemoteException;
}

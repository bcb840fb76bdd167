/*
 * Declares the factory calls that produce an ObjectWrapper handle from an asset name, file,
 * bitmap, resource id, path or float. Each call can throw RemoteException because an
 * implementation may sit behind a Binder boundary.
 */
package maps.model.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

public abstract interface BitmapDescriptorFactoryDelegate extends IInterface
{
    public abstract ObjectWrapper fromAsset(String paramString)
            throws RemoteException;

    public abstract ObjectWrapper fromFile(String paramString)
            throws RemoteException;

    /**
     * This is the only call that takes no argument. The proxy sends it as an empty request under
     * code 4.
     */
    public abstract ObjectWrapper getInstance()
            throws RemoteException;

    public abstract ObjectWrapper fromBitmap(Bitmap paramBitmap)
            throws RemoteException;

    public abstract ObjectWrapper fromResource(int paramInt)
            throws RemoteException;

    public abstract ObjectWrapper fromPath(String paramString)
            throws RemoteException;

    public abstract ObjectWrapper defaultMarker(float paramFloat)
            throws RemoteException;
}

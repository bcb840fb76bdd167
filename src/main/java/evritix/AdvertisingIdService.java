/*
 * Binder interface for reading the advertising ID and for reading or setting the opt-out flag from
 * another process.
 */
package evritix;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService
    extends IInterface
{
    boolean setOptOut(boolean flag)
            throws RemoteException;

    String getId()
            throws RemoteException;

    boolean isOptOut()
            throws RemoteException;
}

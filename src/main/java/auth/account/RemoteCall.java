/*
 * One remote operation run against a service binder, which returns a typed result or throws.
 */
package auth.account;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.GoogleAuthException;

import java.io.IOException;

public interface RemoteCall<T> {

    T execute(IBinder service) throws RemoteException, IOException, GoogleAuthException;
}

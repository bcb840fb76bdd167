package app.location;

import android.os.RemoteException;

import com.google.android.gms.internal.location.a0_2;

import calls.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Shared stateless call whose task result is whatever v0 returns. FusedLocationClient uses it for
 * getLastLocationAvailability.
 */
public final class LastLocationCaller implements RemoteCall {

    public static final RemoteCall INSTANCE = new LastLocationCaller();

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        a0_2 client = (a0_2) o;
        ((TaskCompletionSource) o2).setResult(client.v0());
    }
}

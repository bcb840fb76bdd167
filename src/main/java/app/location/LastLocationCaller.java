/*
 * Stateless remote call shared through INSTANCE: it casts the client to zzaz and completes the
 * task with the value zza returns, using no callback object.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzaz;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCaller implements RemoteCall {

    public static final RemoteCall INSTANCE = new LastLocationCaller();

    @Override
    public final void accept(Object o, Object o2) throws RemoteException {
        zzaz client = (zzaz) o;
        ((TaskCompletionSource) o2).setResult(client.zza());
    }
}

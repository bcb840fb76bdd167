// Stand-in: the client of Google Play services' account data service (a host).
package auth2;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AuthClient extends GmsClient<GoogleAuthServiceProxy> {
    public AuthClient(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 120, settings, callbacks, listener);
    }

    @Override
    protected String getStartServiceAction() { return "com.google.android.gms.auth.account.data.service.START"; }

    @Override
    protected String getServiceDescriptor() { return "com.google.android.gms.auth.account.data.IGoogleAuthService"; }

    @Override
    protected GoogleAuthServiceProxy createServiceInterface(IBinder binder) { return new GoogleAuthServiceProxy(binder); }
}

// Stand-in: the client of Google Play services' credentials service (a host), for the credentials API.
package authdata;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class AuthDataClient extends GmsClient<IInterface> {
    public final Auth.AuthCredentialsOptions options;

    public AuthDataClient(Context context, Looper looper, ClientSettings settings, Auth.AuthCredentialsOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 68, settings, callbacks, listener);
        this.options = options;
    }

    @Override
    protected String getStartServiceAction() { return "com.google.android.gms.auth.api.credentials.service.START"; }

    @Override
    protected String getServiceDescriptor() { return "com.google.android.gms.auth.api.credentials.internal.ICredentialsService"; }

    /**
     * The returned interface only hands back the binder and offers no service calls, unlike Play
     * services' credentials service proxy, which sends credential requests over it.
     */
    @Override
    protected IInterface createServiceInterface(IBinder binder) { return () -> binder; }
}

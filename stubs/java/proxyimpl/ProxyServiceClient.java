// Stand-in: the client of Google Play services' auth proxy service (a host), for the proxy API.
package proxyimpl;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import auth.proxy.ProxyOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class ProxyServiceClient extends GmsClient<IInterface> {
    public final ProxyOptions options;

    public ProxyServiceClient(Context context, Looper looper, ClientSettings settings, ProxyOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 16, settings, callbacks, listener);
        this.options = options;
    }

    @Override
    protected String getStartServiceAction() { return "com.google.android.gms.auth.service.START"; }

    @Override
    protected String getServiceDescriptor() { return "com.google.android.gms.auth.api.internal.IAuthService"; }

    /**
     * Only asBinder works on the returned interface, whereas the served client wraps the binder in
     * the service's call proxy.
     */
    @Override
    protected IInterface createServiceInterface(IBinder binder) { return () -> binder; }
}

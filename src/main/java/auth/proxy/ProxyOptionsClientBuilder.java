/*
 * Builds the ProxyServiceClient behind ProxyAuth.PROXY_API, which registers an instance of this
 * class together with ProxyAuth.clientKey.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import proxyimpl.ProxyServiceClient;

import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

public final class ProxyOptionsClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object apiOptions, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectedCallbacks,
                       OnConnectionFailedListener onConnectionFailedListener) {
        // The options must be a ProxyOptions or null, because any other type fails the cast with
        // ClassCastException. Every other argument is passed on as given.
        return new ProxyServiceClient(context, looper, clientSettings, (ProxyOptions) apiOptions, connectedCallbacks, onConnectionFailedListener);
    }
}

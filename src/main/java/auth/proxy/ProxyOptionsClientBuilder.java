package auth.proxy;

import android.content.Context;
import android.os.Looper;

import proxyimpl.ProxyServiceClient;

import connection.ConnectionFailedListener;

public final class ProxyOptionsClientBuilder extends api.Api.AbstractClientBuilder {

    @Override
    public final api.Api.Client buildInternalClient(Context context, Looper looper, common.ClientSettings clientSettings, Object apiOptions, connection.ConnectedCallback connectedCallbacks,
                       ConnectionFailedListener onConnectionFailedListener) {
        // The cast requires apiOptions to be ProxyOptions or null. PROXY_API is declared with
        // ProxyOptions, so options coming through it match.
        return new ProxyServiceClient(context, looper, clientSettings, (ProxyOptions) apiOptions, connectedCallbacks, onConnectionFailedListener);
    }
}

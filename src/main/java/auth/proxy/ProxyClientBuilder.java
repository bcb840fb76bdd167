package auth.proxy;

import android.content.Context;
import android.os.Looper;

import authdata.AuthDataClient;

import api.ApiClient;

import common.ClientSettings;

/**
 * Builds {@link AuthDataClient} instances from {@link AuthDataInfo.Options}.
 */
public final class ProxyClientBuilder extends api.Api.AbstractClientBuilder {

    @Override
    public final api.Api.Client buildClient(
            Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
            ApiClient.ConnectionCallbacks connectedCallbacks, ApiClient.OnConnectionFailedListener connectionFailedListener) {
        // apiOptions must be an AuthDataInfo.Options or null. Any other type throws
        // ClassCastException here, before a client exists.
        return new AuthDataClient(context, looper, clientSettings, (AuthDataInfo.Options) apiOptions,
                connectedCallbacks, connectionFailedListener);
    }

}

/*
 * Creates the AuthDataClient for an API registration. The framework calls buildClient with its
 * context, looper, settings, options object and callbacks, and the method passes each of them on
 * unchanged.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import authdata.AuthDataClient;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

/**
 * Builds {@link AuthDataClient} instances from {@link AuthDataInfo.Options}.
 */
public final class ProxyClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(
            Context context, Looper looper, ClientSettings clientSettings, Object apiOptions,
            GoogleApiClient.ConnectionCallbacks connectedCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The cast lets null through but throws ClassCastException for an options object of any
        // other type.
        return new AuthDataClient(context, looper, clientSettings, (com.google.android.gms.auth.api.Auth.AuthCredentialsOptions) apiOptions,
                connectedCallbacks, connectionFailedListener);
    }

}

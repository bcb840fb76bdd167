/*
 * Builder that SmsRetrieverClient registers as its CLIENT_BUILDER for the SmsRetriever API. The
 * API framework calls buildClient to get a connection, which is an SmsServiceClient built on the
 * given looper with the supplied settings and callbacks.
 */
package app.sms;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;

import com.google.android.gms.common.internal.ClientSettings;

import smsservice.SmsServiceClient;

public final class SmsRetrieverClientFactory extends
    Api.AbstractClientBuilder<SmsServiceClient, Api.ApiOptions.NoOptions> {
  @Override
  public final SmsServiceClient buildClient(Context context, Looper looper,
                        ClientSettings clientSettings,
                        Api.ApiOptions.NoOptions options,
                        ConnectionCallbacks callbacks,
                        OnConnectionFailedListener failedListener) {
    // The options argument is NoOptions and is not passed on.
    return new SmsServiceClient(context, looper, clientSettings, callbacks, failedListener);
  }
}

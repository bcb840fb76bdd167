/*
 * Connects a sign-in API to the client framework. getImpliedScopes reports the scopes carried by a
 * GoogleSignInOptions, and buildClient wraps the same options and the connection arguments in a
 * SignInServiceClient.
 */
package auth.proxy;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import androidx.annotation.Nullable;

import signin.SignInServiceClient;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.ClientSettings;

public final class SignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {
  @Override public final List getImpliedScopes(@Nullable Object o) {
    GoogleSignInOptions signInOptions = (GoogleSignInOptions) o;

    // Null options mean no scopes, so callers get an empty list rather than null.
    return signInOptions == null ? Collections.emptyList() : signInOptions.getScopes();
  }

  @Override
  public final com.google.android.gms.common.api.Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, @Nullable Object o,
      GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    // The options may be null here too. The cast allows null, and it reaches SignInServiceClient
    // unchanged.
    GoogleSignInOptions signInOptions = (GoogleSignInOptions) o;

    return new SignInServiceClient(context, looper, clientSettings, signInOptions, connectionCallbacks, connectionFailedListener);
  }
}

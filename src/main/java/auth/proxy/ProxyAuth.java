package auth.proxy;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import proxyimpl.ProxyServiceClient;
import proxyimpl.ProxyClientImpl;
import proxyimpl.ProxyApiImpl;

import com.google.android.gms.common.internal.ShowFirstParty;

/**
 * Entry point to the proxy API.
 */
@com.google.android.gms.common.annotation.KeepForSdk
@ShowFirstParty
public final class ProxyAuth {

  @NonNull
  public static final com.google.android.gms.common.api.Api.ClientKey<ProxyServiceClient> clientKey = new com.google.android.gms.common.api.Api.ClientKey<>();
  /**
   * Declared above PROXY_API on purpose: static fields initialise in text order, so moving these
   * below it would hand the Api constructor null for the builder and key.
   */
  public static final com.google.android.gms.common.api.Api.AbstractClientBuilder<ProxyServiceClient, ProxyOptions> clientBuilder =
      new ProxyOptionsClientBuilder();

  /** The proxy API. */
  @com.google.android.gms.common.annotation.KeepForSdk
  @NonNull
  @ShowFirstParty
  public static final com.google.android.gms.common.api.Api<ProxyOptions> PROXY_API =
      new com.google.android.gms.common.api.Api<>("Auth.PROXY_API", clientBuilder, clientKey);

  /** An implementation of {@link com.google.android.gms.auth.api.proxy.ProxyApi}. */
  @com.google.android.gms.common.annotation.KeepForSdk
  @ShowFirstParty
  @NonNull
  public static final com.google.android.gms.auth.api.proxy.ProxyApi proxy = new ProxyApiImpl();

  /**
   * Returns a client for the proxy API that is bound to the given activity.
   *
   * @param activity The activity that the proxy client will be bound to.
   * @return A client for the proxy API.
   */
  @NonNull
  @com.google.android.gms.common.annotation.KeepForSdk
  public static proxyapi.ProxyClient getClientForActivity(@NonNull Activity activity, @Nullable ProxyOptions options) {
    // Options may be null and are passed through unchanged. A new client is created on every call.
    return new ProxyClientImpl(activity, options);
  }

  /**
   * Returns a client for the proxy API that is bound to the given context.
   *
   * @param context The context that the proxy client will be bound to.
   * @return A client for the proxy API.
   */
  @NonNull
  @com.google.android.gms.common.annotation.KeepForSdk
  public static proxyapi.ProxyClient getClientForContext(@NonNull Context context, @Nullable ProxyOptions options) {
    // Same as the activity variant, but bound to a plain Context. Options may again be null.
    return new ProxyClientImpl(context, options);
  }


}

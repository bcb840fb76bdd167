package app.sms;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import smsservice.SmsServiceClient;

import com.google.android.gms.tasks.Task;

/**
 * Base client; concrete subclasses supply both start operations and share the one Api definition
 * below.
 */
public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions>
    implements SmsRetrieverApi {

  /**
   * Key under which built SmsServiceClient instances are registered for this Api.
   */
  public static final Api.ClientKey<SmsServiceClient> CLIENT_KEY = new Api.ClientKey<>();

  public static final Api.AbstractClientBuilder<SmsServiceClient, Api.ApiOptions.NoOptions>
      CLIENT_BUILDER = new SmsRetrieverClientFactory();

  /**
   * The Api couples the name, builder and key; both constructors pass it, so every instance uses
   * the same client type.
   */
  public static final Api<Api.ApiOptions.NoOptions> SMS_RETRIEVER_API = new Api<>(
      "SmsRetriever.API",
      CLIENT_BUILDER,
      CLIENT_KEY
  );

  /**
   * Constructs a SmsRetrieverClient to be used from an Activity.
   *
   * @param activity The Activity the client is bound to.
   */
  public SmsRetrieverClient(@NonNull Activity activity) {
    // Bound to an Activity, so the framework can use it for resolving errors.
    super(activity, SMS_RETRIEVER_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Constructs a SmsRetrieverClient to be used from an arbitrary Context.
   *
   * @param context The Context the client is bound to.
   */
  public SmsRetrieverClient(@NonNull Context context) {
    super(context, SMS_RETRIEVER_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * Starts the SMS retriever.
   */
  @Override
  @NonNull
  public abstract Task<Void> startSmsRetriever();

  /**
   * Starts the SMS user consent request.
   *
   * @param senderPhoneNumber Can be null. The phone number of the intended sender.
   * @return The async task of the request.
   */
  @Override
  @NonNull
  public abstract Task<Void> startSmsUserConsent(@Nullable String senderPhoneNumber);
}

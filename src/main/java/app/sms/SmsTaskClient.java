/*
 * Keyed client exposing a single asynchronous operation that starts SMS retrieval.
 */
package app.sms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;

import com.google.android.gms.tasks.Task;

public interface SmsTaskClient extends HasApiKey<Api.ApiOptions.NoOptions> {
  @NonNull
  Task<Void> startSmsRetriever();
}

package app.sms;

import annotation.NonNull;

import api.Api;
import api.HasApiKey;

import tasks.Task;

/**
 * Client exposing only the start of the SMS retriever.
 */
public interface SmsTaskClient extends HasApiKey<Api.ApiOptions.NoOptions> {
  @NonNull
  Task<Void> startSmsRetriever();
}

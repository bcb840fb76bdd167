package app.sms;

import annotation.NonNull;
import annotation.Nullable;

import tasks.Task;

/**
 * Async operations for SMS retrieval and user-consent requests.
 */
public interface SmsRetrieverApi {
  @NonNull
  Task<Void> startSmsRetriever();

  @NonNull
  Task<Void> startSmsUserConsent(@Nullable String senderPhoneNumber);
}

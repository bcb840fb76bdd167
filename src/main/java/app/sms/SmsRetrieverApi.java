/*
 * Two asynchronous SMS retrieval operations; the user consent one takes an optional sender phone
 * number.
 */
package app.sms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public interface SmsRetrieverApi {
  @NonNull
  Task<Void> startSmsRetriever();

  @NonNull
  Task<Void> startSmsUserConsent(@Nullable String senderPhoneNumber);
}

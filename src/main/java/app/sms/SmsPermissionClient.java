/*
 * Asynchronous contract for requesting a permission, checking a named permission and reading an
 * integer status; StatusCode is a source-only type annotation naming three states: none (0),
 * active (1) and done (2).
 */
package app.sms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.android.gms.tasks.Task;

public interface SmsPermissionClient extends HasApiKey<Api.ApiOptions.NoOptions> {
  @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
  @Retention(RetentionPolicy.SOURCE)
  @interface StatusCode {

    int STATE_NONE = 0;
    int STATE_ACTIVE = 1;
    int STATE_DONE = 2;
  }

  @NonNull
  Task<Void> requestPermission();

  @NonNull
  Task<Boolean> hasPermission(@NonNull final String permission);

  @NonNull
  Task<Integer> getPermissionStatus();
}

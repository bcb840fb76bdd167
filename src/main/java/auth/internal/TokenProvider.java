package auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import auth.GetTokenResult;
import markers.ApiMarker;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import token.TokenSource;

/**
 * An interface built on top of {@link TokenSource} that adds listener functionality.
 */
@KeepForSdk
public interface TokenProvider extends TokenSource {

  /**
   * Fetches a Task containing a {@link GetTokenResult}.
   */
  @Override
  @NonNull
  @KeepForSdk
  Task<GetTokenResult> getToken(boolean forceRefresh);

  /**
   * Adds a {@link Callback}.
   */
  @KeepForSdk
  void addListener(@NonNull Callback callback);

  /**
   * Removes a {@link Callback}.
   */
  @ApiMarker
  @KeepForSdk
  void removeListener(@NonNull Callback callback);

  /**
   * Nullable, so callers must handle a missing user id.
   */
  @Override
  @Nullable
  String getUid();
}

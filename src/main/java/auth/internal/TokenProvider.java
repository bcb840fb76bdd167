package auth.internal;

import annotation.NonNull;
import annotation.Nullable;
import auth.TokenResult;
import markers.ApiMarker;
import sdk.SdkApi;
import tasks.Task;
import token.TokenSource;

/**
 * An interface built on top of {@link TokenSource} that adds listener functionality.
 */
@SdkApi
public interface TokenProvider extends TokenSource {

  /**
   * Fetches a Task containing a {@link TokenResult}.
   */
  @Override
  @NonNull
  @SdkApi
  Task<TokenResult> getToken(boolean forceRefresh);

  /**
   * Adds a {@link Callback}.
   */
  @SdkApi
  void addListener(@NonNull Callback callback);

  /**
   * Removes a {@link Callback}.
   */
  @ApiMarker
  @SdkApi
  void removeListener(@NonNull Callback callback);

  /**
   * Nullable, so callers must handle a missing user id.
   */
  @Override
  @Nullable
  String getUid();
}

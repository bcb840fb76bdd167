package auth.internal;

import annotation.NonNull;
import sdk.SdkApi;
import token.OperationType;

/**
 * An interface through which methods of listeners invoked by {@link TokenProvider} are defined.
 */
@SdkApi
public interface Callback {
  
  /**
   * Called once per completed operation, with the type of operation that finished.
   */
  @SdkApi
  void onComplete(@NonNull OperationType operationType);
  
}

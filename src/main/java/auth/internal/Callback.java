package auth.internal;

import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;
import token.OperationType;

/**
 * An interface through which methods of listeners invoked by {@link TokenProvider} are defined.
 */
@KeepForSdk
public interface Callback {
  
  /**
   * Called once per completed operation, with the type of operation that finished.
   */
  @KeepForSdk
  void onComplete(@NonNull OperationType operationType);
  
}

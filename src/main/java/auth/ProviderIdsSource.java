/*
 * Single-method interface for sources of provider ids; the returned list may be null.
 */
package auth;

import java.util.List;

public interface ProviderIdsSource {
  @androidx.annotation.Nullable
  List<String> getProviderIds();
}

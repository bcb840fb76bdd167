package auth;

import java.util.List;

/**
 * Implementations may return null.
 */
public interface ProviderIdsSource {
  @annotations.Nullable
  List<String> getProviderIds();
}

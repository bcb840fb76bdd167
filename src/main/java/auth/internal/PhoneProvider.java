/*
 * Provider holding only a provider id, which must be non-null and non-empty.
 */
package auth.internal;

import auth.ProviderBase;
import com.google.android.gms.common.internal.Preconditions;

public final class PhoneProvider extends ProviderBase {
  
  public PhoneProvider(String providerId) {
    this.providerId = Preconditions.checkNotEmpty(providerId);
  }
  
}

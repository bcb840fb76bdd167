/*
 * Credential pairing a non-empty provider id with a required MultiFactorInfo, which
 * getProviderInfo returns. Both checks throw in the constructor, so no instance holds a null
 * factor.
 */
package auth.internal;

import auth.AuthCredentialBase;
import auth.MultiFactorInfo;
import com.google.android.gms.common.internal.Preconditions;

public final class SecondFactorCredential extends AuthCredentialBase {
  
  public final MultiFactorInfo factor;

  public SecondFactorCredential(String providerId, MultiFactorInfo factor) {
    this.providerId = Preconditions.checkNotEmpty(providerId);
    this.factor = Preconditions.checkNotNull(factor);
  }

  @Override
  public final MultiFactorInfo getProviderInfo() {
    return this.factor;
  }
}

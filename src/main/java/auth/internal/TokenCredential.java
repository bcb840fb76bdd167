/*
 * Credential holding a provider id and a token, both required non-empty. getAccessToken returns
 * the token passed as idToken.
 */
package auth.internal;

import auth.AuthDataInfo;
import com.google.android.gms.common.internal.Preconditions;

public final class TokenCredential extends AuthDataInfo {
  
  public final String idToken;
  
  public TokenCredential(String provider, String idToken) {
    this.providerId = Preconditions.checkNotEmpty(provider);
    this.idToken = Preconditions.checkNotEmpty(idToken);
  }
  
  @Override
  public final String getAccessToken() {
    return this.idToken;
  }
  
}

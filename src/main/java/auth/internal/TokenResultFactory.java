/*
 * Builds a GetTokenResult from a raw token and its parsed claims. A claim-parsing af_2 is logged,
 * and an empty claims map is used instead.
 */
package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.af_2;

import java.util.HashMap;
import java.util.Map;

import app.logging.TaggedLogger;
import auth.GetTokenResult;

public final class TokenResultFactory {
  
  public static final TaggedLogger LOGGER = new TaggedLogger("GetTokenResultFactory");

  public static GetTokenResult parseTokenResult(String token) {
    Map map;
    try {
      // Only af_2 is caught, so an empty token still throws from checkNotEmpty inside
      // parseTokenClaims.
      map = JsonParser.parseTokenClaims(token);
    } catch (af_2 exception) {
      LOGGER.errorWithThrowable("Error parsing token claims", exception);
      map = new HashMap<>();
    }
    return new GetTokenResult(token, map);
  }
}

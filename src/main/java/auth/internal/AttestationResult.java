/*
 * Parses a signed attestation statement into a basicIntegrity flag and an advice string. parse
 * reads the token's claims through JsonParser. It returns null for empty input or when either
 * claim has the wrong type, and the getters expose the parsed values.
 */
package auth.internal;

import android.text.TextUtils;

import java.util.Map;

import androidx.annotation.Nullable;

/**
 * Internal deserialization class used to parse JSON web signature objects from Attestation
 * responses.
 */
public final class AttestationResult {

  public boolean basicIntegrity;

  @Nullable
  public String advice;

  @Nullable
  public static AttestationResult parse(@Nullable String signedAttestationStatement) {
    if (TextUtils.isEmpty(signedAttestationStatement)) {
      return null;
    }

    Map<String, Object> payload = JsonParser.parseTokenClaims(signedAttestationStatement);

    try {
      AttestationResult result = new AttestationResult();
      result.basicIntegrity =
          payload.get("basicIntegrity") != null && (boolean) payload.get("basicIntegrity");

      String advice = (String) payload.get("advice");
      // A missing advice claim becomes an empty string, so callers should test for emptiness
      // rather than null.
      result.advice = advice == null ? "" : advice;
      return result;
    } catch (ClassCastException e) {
      return null;
    }
  }

  public final boolean isBasicIntegrity() {
    return basicIntegrity;
  }

  @Nullable
  public final String getAdvice() {
    return advice;
  }
}

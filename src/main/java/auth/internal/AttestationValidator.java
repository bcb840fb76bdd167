/*
 * Decides on the client whether a SafetyNet attestation response passes. It returns true only when
 * the response has a non-empty JWS result that parses, reports basic integrity and carries no
 * advice; every other case yields false.
 */
package auth.internal;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import safetynet.SafetyNetClient;

/**
 * Validator class for client side SafetyNet Attestation checks.
 */
public final class AttestationValidator {
  public static final String TAG = "k0";

  public static boolean isSafetyNetValid(
      @NonNull SafetyNetClient.JwsResultCall jwsResultResponse) {
    String jwsResult;
    if (jwsResultResponse == null
        || TextUtils.isEmpty(jwsResultResponse.getJwsResult())) {
      return false;
    }

    jwsResult = jwsResultResponse.getJwsResult();


    AttestationResult result = AttestationResult.parse(jwsResult);

    if (result == null) {
      return false;
    }

    if (!result.isBasicIntegrity()) {
      return false;
    }

    // Any non-empty advice fails the check, even when basic integrity is true.
    if (!TextUtils.isEmpty(result.getAdvice())) {
      String advice = String.valueOf(result.getAdvice());
      if (advice.length() != 0) {
        "SafetyNet Attestation has advice: \n".concat(advice);
      }
      return false;
    }

    return true;
  }
}

/*
 * A plain holder whose one public field keeps the last JWS result string.
 */
package auth.internal;

/**
 * The SafetyNet attestation state kept for one app between verification attempts.
 */
public final class SafetyNetStore {
  public String lastJwsResult;
}

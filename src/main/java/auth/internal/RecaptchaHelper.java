/*
 * Holds only the log tag "RecaptchaHelper" and a static getter that returns it.
 */
package auth.internal;

/**
 * Gets the reCAPTCHA token that phone verification sends with its request.
 */
public final class RecaptchaHelper {
  public static final String TAG = "RecaptchaHelper";

  public static String logTag() {
    return TAG;
  }
}

package app.sms;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.CommonStatusCodes;

/**
 * SMS retriever status codes layered over the common ones; the added values sit in the 36500
 * range.
 */
public final class SmsRetrieverStatusCodes extends CommonStatusCodes {

  /**
   * Error status when the platform does not support the SMS Retriever API.
   */
  public static final int PLATFORM_NOT_SUPPORTED = 36500;
  /**
   * Error status when the SMS Retriever API is not available.
   */
  public static final int API_NOT_AVAILABLE = 36501;
  /**
   * Error status when user permission is required.
   */
  public static final int USER_PERMISSION_REQUIRED = 36502;

  /**
   * Returns the name of the given {@code statusCode}.
   */
  @NonNull
  public static String getStatusCodeString(int statusCode) {
    // Only the three SMS codes are named here; any other code falls through.
    switch (statusCode) {
      case PLATFORM_NOT_SUPPORTED:
        return "PLATFORM_NOT_SUPPORTED";
      case API_NOT_AVAILABLE:
        return "API_NOT_AVAILABLE";
        case USER_PERMISSION_REQUIRED:
            return "USER_PERMISSION_REQUIRED";
    }

    // Unknown values get the common naming, so no code returns null here.
    return CommonStatusCodes.getStatusCodeString(statusCode);
  }
}

/*
 * Holds one static helper that builds a new Status with CommonStatusCodes.ERROR; the class has no
 * state.
 */
package auth2;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * The account-notification API: its calls run on GuestGroupInfoDao_Impl.
 */
public final class GuestGroupInfoDao {
  /** The status of an account request that gave no account. */
  public static Status failureStatus() {
    return new Status(CommonStatusCodes.ERROR);
  }
}

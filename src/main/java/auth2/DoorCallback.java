/*
 * A Result that wraps only a Status, for Google Play services calls that report nothing beyond
 * success or failure.
 */
package auth2;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * The result of a call that only reports its status.
 */
public final class DoorCallback implements Result {
  public final Status status;

  public DoorCallback(Status status) {
    this.status = status;
  }

  @Override
  public final Status getStatus() {
    return status;
  }
}

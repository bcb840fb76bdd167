package auth2;

import android.os.Build;

public final class SdkVersionCheck {
  /**
   * Computed once at class load. It is true only below API level 24.
   */
  public static volatile boolean supported = !isAtLeastNougat();

  /** Whether the device runs API level 24 or higher. */
  public static boolean isAtLeastNougat() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
  }
}

/*
 * Posts TokenRefreshTask on the main thread's Handler and widens the delay for the next call. Each
 * scheduleRetry posts with the current delay, then doubles it, capped at MAX_RETRY_MILLIS.
 */
package auth.internal;

import android.os.Handler;
import android.os.Looper;

import app.logging.TaggedLogger;

/**
 * Refreshes the current user's token of one app in the background; after a failed refresh it
 * tries again later, waiting twice as long each time, up to 16 minutes.
 */
public final class UserCodeReport {
  public static final TaggedLogger LOGGER = new TaggedLogger("TokenRefresher", "FirebaseAuth:");
  public static final long FIRST_RETRY_MILLIS = 30_000L;
  public static final long MAX_RETRY_MILLIS = 960_000L;

  public final String appName;
  public final Handler handler;
  public long retryMillis = FIRST_RETRY_MILLIS;

  public UserCodeReport(String appName) {
    this.appName = appName;
    this.handler = new Handler(Looper.getMainLooper());
  }

  public static TaggedLogger getLogger() {
    return LOGGER;
  }

  public final void scheduleRetry() {
    handler.postDelayed(new TokenRefreshTask(this, appName), retryMillis);
    // Doubling comes after posting, so successive retries wait 30, 60, 120, 240, 480 and 960
    // seconds, and 960 repeats from then on because the cap holds it there.
    retryMillis = Math.min(retryMillis * 2, MAX_RETRY_MILLIS);
  }
}

/*
 * Content observer that sets the shared ChangeFlags flag to true on every reported change,
 * whatever selfChange is.
 */
package auth2;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
  public ChangeObserver(Handler handler) {
    super(null);
  }

  @Override
  public final void onChange(boolean selfChange) {
    ChangeFlags.get().set(true);
  }
}

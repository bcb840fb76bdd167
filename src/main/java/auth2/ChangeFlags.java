/*
 * One static AtomicBoolean shared by the whole process; get returns that same instance every time.
 */
package auth2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide flag that a watched setting changed.
 */
public final class ChangeFlags {
  private static final AtomicBoolean CHANGED = new AtomicBoolean();

  private ChangeFlags() {}

  public static AtomicBoolean get() {
    return CHANGED;
  }
}

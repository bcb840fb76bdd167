/*
 * Wraps one Unsafe instance for field access by raw offset. The int and long methods pass straight
 * through, while the boolean, float and double methods are abstract so that each subclass chooses
 * how to reach them.
 */
package auth2;

import sun.misc.Unsafe;

/**
 * Reads and writes fields of objects by offset through sun.misc.Unsafe (the Android platform has
 * it too). Ints and longs go straight to Unsafe; the other kinds are left to subclasses.
 */
public abstract class UnsafeMemoryBase {
  /**
   * Targets and offsets are never checked. Offsets must come from Unsafe's field-offset lookup for
   * the target's class; otherwise the wrong memory is read or overwritten.
   */
  public final Unsafe unsafe;

  public UnsafeMemoryBase(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  public final int getInt(Object target, long offset) {
    return unsafe.getInt(target, offset);
  }

  public final void putInt(Object target, long offset, int value) {
    unsafe.putInt(target, offset, value);
  }

  public final long getLong(Object target, long offset) {
    return unsafe.getLong(target, offset);
  }

  public final void putLong(Object target, long offset, long value) {
    unsafe.putLong(target, offset, value);
  }

  public abstract boolean getBoolean(Object target, long offset);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract float getFloat(Object target, long offset);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract double getDouble(Object target, long offset);

  public abstract void putDouble(Object target, long offset, double value);
}

/*
 * Memory accessor over sun.misc.Unsafe that behaves like UnsafeMemoryAccessor. Float and double
 * values travel as raw int and long bits through the base class, and boolean access is fast or
 * slow depending on MemoryUtil.IS_ENABLED.
 */
package auth2;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessorAlt extends UnsafeMemoryBase {

  public UnsafeMemoryAccessorAlt(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final double getDouble(Object target, long offset) {
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public final float getFloat(Object target, long offset) {
    // Float bits travel through the int accessor unchanged, so putFloat followed by getFloat at
    // the same offset returns the same value.
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    // IS_ENABLED is read on each call, keeping the boolean path chosen here in step with
    // getBoolean below.
    if (MemoryUtil.IS_ENABLED) {
      MemoryUtil.putBooleanFast(target, offset, value);
    } else {
      MemoryUtil.putBooleanSlow(target, offset, value);
    }
  }

  @Override
  public final void putDouble(Object target, long offset, double value) {
    putLong(target, offset, Double.doubleToLongBits(value));
  }

  @Override
  public final void putFloat(Object target, long offset, float value) {
    putInt(target, offset, Float.floatToIntBits(value));
  }

  @Override
  public final boolean getBoolean(Object target, long offset) {
    if (MemoryUtil.IS_ENABLED) {
      return MemoryUtil.getBooleanFast(target, offset);
    } else {
      return MemoryUtil.getBooleanSlow(target, offset);
    }
  }
}

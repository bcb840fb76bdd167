/*
 * Memory accessor over sun.misc.Unsafe. It builds float and double access on the base class's int
 * and long accessors by reinterpreting raw bits. It picks fast or slow boolean access according to
 * MemoryUtil.IS_ENABLED.
 */
package auth2;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeMemoryBase {

  public UnsafeMemoryAccessor(Unsafe unsafe) {
    super(unsafe);
  }

  @Override
  public final double getDouble(Object target, long offset) {
    // The bits are reinterpreted, not converted, so a value written by putDouble reads back the
    // same; for example, -0.0 stays -0.0.
    return Double.longBitsToDouble(getLong(target, offset));
  }

  @Override
  public final float getFloat(Object target, long offset) {
    return Float.intBitsToFloat(getInt(target, offset));
  }

  @Override
  public final void putBoolean(Object target, long offset, boolean value) {
    // IS_ENABLED is read on each call, so reads and writes of booleans take the same path while it
    // is unchanged.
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

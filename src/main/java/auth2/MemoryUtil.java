/*
 * Both constants are set once at class load. The boolean accessors do no checks of their own, so
 * callers choose the fast pair only when IS_ENABLED is true and the slow pair otherwise.
 */
package auth2;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * The platform's sun.misc.Unsafe and the byte-sized access built on it. Where Unsafe reads and
 * writes single bytes (IS_ENABLED) the fast path uses them; else the slow path reads and writes the
 * aligned int that holds the byte (little-endian order).
 */
public final class MemoryUtil {
  public static final Unsafe UNSAFE = loadUnsafe();
  /**
   * Declared after UNSAFE, so hasByteAccess sees the loaded instance; with the two lines swapped
   * it would always read null and return false.
   */
  public static final boolean IS_ENABLED = hasByteAccess();

  private MemoryUtil() {}

  private static Unsafe loadUnsafe() {
    try {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      return (Unsafe) field.get(null);
    } catch (ReflectiveOperationException | RuntimeException e) {
      return null;
    }
  }

  private static boolean hasByteAccess() {
    try {
      Unsafe.class.getMethod("putByte", Object.class, long.class, byte.class);
      Unsafe.class.getMethod("getByte", Object.class, long.class);
      return UNSAFE != null;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  public static boolean getBooleanFast(Object target, long offset) {
    return UNSAFE.getByte(target, offset) != 0;
  }

  public static void putBooleanFast(Object target, long offset, boolean value) {
    UNSAFE.putByte(target, offset, (byte) (value ? 1 : 0));
  }

  public static boolean getBooleanSlow(Object target, long offset) {
    int word = UNSAFE.getInt(target, offset & ~3L);
    // For example, offset 6 reads the int at 4, shifts it right by (6 & 3) * 8 = 16 and keeps the
    // third byte of the word.
    return ((word >>> ((offset & 3) << 3)) & 0xFF) != 0;
  }

  public static void putBooleanSlow(Object target, long offset, boolean value) {
    int word = UNSAFE.getInt(target, offset & ~3L);
    int shift = ((int) offset & 3) << 3;
    // Only the target byte is cleared and replaced; the other three bytes of the word are written
    // back as they were read.
    int output = (word & ~(0xFF << shift)) | ((value ? 1 : 0) << shift);
    UNSAFE.putInt(target, offset & ~3L, output);
  }
}

/*
 * The base of the byte-string types. Subclasses supply access, slicing and decoding; this class
 * adds the empty-size shortcut in toString and a hash computed lazily.
 */
package auth2;

import java.nio.charset.Charset;

/**
 * An immutable run of bytes. The hash is computed once, from the bytes, and cached.
 */
public abstract class ByteString {
  public static final ByteString EMPTY = new LiteralByteString(new byte[0]);

  private int hash = 0;

  public abstract byte byteAt(int index);

  public abstract byte internalByteAt(int index);

  public abstract int size();

  public abstract ByteString substring(int beginIndex, int endIndex);

  public abstract String toStringInternal(Charset charset);

  public abstract boolean isValidUtf8();

  public abstract int partialHash(int h, int offset, int length);

  public final String toString(Charset charset) {
    return size() == 0 ? "" : toStringInternal(charset);
  }

  /** The hash computed so far, or 0 while none is. */
  public final int getCachedHash() {
    return hash;
  }

  @Override
  public final int hashCode() {
    int h = hash;
    // A value of 0 means the hash is not yet computed. A computed hash of 0 is replaced by 1 so
    // that it is stored and not recomputed on every call.
    if (h == 0) {
      int size = size();
      // The size is the starting value given to partialHash, which then folds in every byte from
      // offset 0.
      h = partialHash(size, 0, size);
      if (h == 0) {
        h = 1;
      }
      hash = h;
    }
    return h;
  }

  /**
   * Returns the length of the range, or throws when it does not lie within 0..size.
   */
  public static int checkRange(int startIndex, int endIndex, int size) {
    int length = endIndex - startIndex;
    // OR-ing the four values gives a negative result exactly when one of them is negative: a
    // negative start or end, an end before the start, or an end past size. For example, start 2,
    // end 5 and size 4 give size minus end = -1, so it throws.
    if ((startIndex | endIndex | length | (size - endIndex)) < 0) {
      throw new IndexOutOfBoundsException("Range [" + startIndex + ", " + endIndex + ") out of bounds for size " + size);
    }
    return length;
  }
}

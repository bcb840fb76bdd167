/*
 * ByteString backed by a whole byte array, with its content starting at offset zero. substring
 * returns a BoundedByteString over the same array instead of copying. equals checks size first,
 * then cached hashes, then the bytes one by one. Other ByteString kinds are compared by asking
 * them to compare themselves with this one.
 */
package auth2;

import java.nio.charset.Charset;
import java.util.Objects;

public class LiteralByteString extends AbstractByteString {
  public final byte[] bytes;

  public LiteralByteString(byte[] bytes) {
    // Null is rejected at once; the array is stored, not copied, so later writes to it show
    // through this string.
    Objects.requireNonNull(bytes);
    this.bytes = bytes;
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  public int size() {
    return bytes.length;
  }

  @Override
  public final ByteString substring(int beginIndex, int sourceLength) {
    // The value returned by checkRange is used as the length of the substring; a zero length gives
    // the shared EMPTY instead of a new object.
    int length = checkRange(beginIndex, sourceLength, size());
    if (length == 0) {
      return ByteString.EMPTY;
    } else {
      // The bounded string shares this array and starts at the offset into bytes plus beginIndex.
      return new BoundedByteString(bytes, getOffsetIntoBytes() + beginIndex, length);
    }
  }

  @Override
  public final String toStringInternal(Charset charset) {
    return new String(bytes, 0, size(), charset);
  }

  @Override
  public final boolean isValidUtf8() {
    return Utf8.isValidUtf8(bytes, 0, size());
  }

  @Override
  public final int partialHash(int h, int offset, int length) {
    return Internal.partialHash(h, bytes, getOffsetIntoBytes() + offset, length);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof ByteString)) {
      return false;
    }
    if (size() != ((ByteString) other).size()) {
      return false;
    }
    // Two empty strings are equal without reading any bytes.
    if (size() == 0) {
      return true;
    }
    if (other instanceof LiteralByteString) {
      LiteralByteString otherAsLiteral = (LiteralByteString) other;
      int thisHash = getCachedHash();
      int thatHash = otherAsLiteral.getCachedHash();
      // A hash of zero counts as not yet computed, so the bytes are compared; only two known and
      // different hashes prove inequality without a scan.
      if (thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
        return equalsRange(otherAsLiteral, 0, size());
      }
      return false;
    }
    // Any other ByteString kind decides equality itself, with this string as its argument.
    return other.equals(this);
  }

  private boolean equalsRange(ByteString other, int offset, int length) {
    if (length > other.size()) {
      int thisSize = size();
      StringBuilder stringBuilder = new StringBuilder(40);
      stringBuilder.append("Length too large: ");
      stringBuilder.append(length);
      stringBuilder.append(thisSize);
      throw new IllegalArgumentException(stringBuilder.toString());
    } else if (length > other.size()) {
      int thatSize = other.size();

      StringBuilder stringBuilder = new StringBuilder(59);
      stringBuilder.append("Ran off end of other: 0, ");
      stringBuilder.append(length);
      stringBuilder.append(", ");
      stringBuilder.append(thatSize);
      throw new IllegalArgumentException(stringBuilder.toString());
    } else {
      LiteralByteString lbsOther = (LiteralByteString) other;
      byte[] thisBytes = bytes;
      byte[] otherBytes = lbsOther.bytes;
      lbsOther.getOffsetIntoBytes();
      int i = 0;
      int j = 0;
      while (i < length) {
        if (thisBytes[i] != otherBytes[j]) {
          return false;
        }
        i++;
        j++;
      }
      return true;
    }
  }
  /**
   * Start of the content in bytes. It is zero because the whole array is used, and substring and
   * partialHash add it to their offsets.
   */
  public int getOffsetIntoBytes() {
    return 0;
  }

  @Override
  public byte internalByteAt(int index) {
    return bytes[index];
  }
}

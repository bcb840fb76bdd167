/*
 * Views length bytes of a shared array starting at offset. Indexes passed in are relative to that
 * window and are shifted by offset before reading.
 */
package auth2;

/**
 * A LiteralByteString over part of an array: length bytes from offset.
 */
public final class BoundedByteString extends LiteralByteString {
  public final int offset;
  public final int length;

  public BoundedByteString(byte[] bytes, int offset, int length) {
    super(bytes);
    checkRange(offset, offset + length, bytes.length);
    this.offset = offset;
    this.length = length;
  }

  @Override
  public byte byteAt(int index) {
    // Bounds are checked against length, not the array, so index 3 of a 3-byte window throws even
    // when the array is longer.
    checkRange(index, index + 1, length);
    return bytes[offset + index];
  }

  @Override
  public byte internalByteAt(int index) {
    // The unchecked form of byteAt, so callers must keep index below length.
    return bytes[offset + index];
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public int getOffsetIntoBytes() {
    return offset;
  }
}

/*
 * Static helpers for the byte-string classes: UTF-8 decoding and validation, a rolling hash, and a
 * null check with a message.
 */
package auth2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Helpers shared by the message classes: UTF-8 text, hashes and null checks.
 */
public final class Internal {
  public static final Charset UTF_8 = StandardCharsets.UTF_8;

  private Internal() {}

  public static String bytesToString(byte[] bytes) {
    return new String(bytes, UTF_8);
  }

  public static boolean isUtf8(byte[] bytes) {
    return Utf8.isValidUtf8(bytes, 0, bytes.length);
  }

  public static int partialHash(int h, byte[] bytes, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      // For example, h = 3 over bytes {1, 2} gives 3*31+1 = 94, then 94*31+2 = 2916. Bytes are
      // signed, so values above 127 add negative amounts, and overflow wraps.
      h = h * 31 + bytes[i];
    }
    return h;
  }

  public static <T> T checkNotNull(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }
}

/*
 * Validates a byte range by decoding it fully with a strict UTF-8 decoder that reports bad input
 * instead of replacing it; any CharacterCodingException means the range is not valid.
 */
package auth2;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/**
 * Checks that bytes are well-formed UTF-8.
 */
public final class Utf8 {
  private Utf8() {}

  public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
    try {
      // limit is an end index, not a length, so the bytes from index up to limit are decoded.
      StandardCharsets.UTF_8.newDecoder()
          .onMalformedInput(CodingErrorAction.REPORT)
          .onUnmappableCharacter(CodingErrorAction.REPORT)
          .decode(ByteBuffer.wrap(bytes, index, limit - index));
      return true;
    } catch (CharacterCodingException e) {
      return false;
    }
  }
}

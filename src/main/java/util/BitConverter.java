/*
 * Turns byte arrays into bit text for slot bitmaps, eight characters per byte in array order.
 */
package util;

/**
 * Bit strings of slot bitmaps.
 */
public class BitConverter {

    /** Each byte as eight '0'/'1' characters, most significant bit first; "" for null. */
    public static String toBitString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 8);
        for (byte b : bytes) {
            for (int bit = 7; bit >= 0; bit--) {
                // Example: byte 0x05 gives "00000101". A negative byte also works, since each
                // shift reads one of its low 8 bits.
                sb.append(((b >> bit) & 1) == 1 ? '1' : '0');
            }
        }
        return sb.toString();
    }
}

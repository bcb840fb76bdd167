/*
 * Formats byte arrays as compact hex text, and toHex gives the same result as toHexString.
 */
package util;

/**
 * Hex text of byte arrays for the BLE logs and the scan data.
 */
public class HexUtil {

    /** Upper-case hex, two digits per byte, no separators; "" for null. */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // b & 0xFF passes 0 to 255 to the formatter, so byte -1 prints as "FF" and byte 10 as
            // "0A".
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    public static String toHex(byte[] bytes) {
        // Output is identical to toHexString, including "" for null.
        return toHexString(bytes);
    }
}

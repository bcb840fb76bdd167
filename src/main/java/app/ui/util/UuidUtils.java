package app.ui.util;

import java.util.UUID;

/**
 * A class for converting UUID into byte array
 */
public class UuidUtils {

    /**
     * Most significant bits go to bytes 0 to 7, most significant byte first.
     */
    public static byte[] toBytes(UUID uuid)
    {
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();

        byte[] buffer = new byte[16];
        for (int i=0; i<8; i++)
        {
            int shift = (7-i)*8;
            buffer[i] = (byte) (msb >>> shift);
        }
        for (int i=8; i<16; i++)
        {
            int shift = (7-i)*8;
            buffer[i] = (byte) (lsb >>> shift);
        }

        return buffer;
    }

    /**
     * Converts a byte array into its binary representation
     * @param bytes A byte array as a source
     * @return Binary value as a string
     */
    public static String toBinaryString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();

        for (int i=0; i<bytes.length; i++)
        {
            String str = byteToBinary(bytes[i]);
            sb.append(str);
        }
        return sb.toString();
    }

    public static String byteToBinary(byte input)
    {
        // Starts from eight zeros and sets bit i at index 7-i, so 5 becomes "00000101".
        StringBuilder sb = new StringBuilder("00000000");
        for (int i=0; i<8; i++)
        {
            int and = (input >> i) & 1;
            if (and > 0)
            {
                sb.setCharAt(7-i, '1');
            }
        }
        return sb.toString();
    }

    /**
     * Converts byte array into hexadecimal representation
     * @param bytes A byte array as a source
     * @return Hexadecimal string
     */
    public static String toHexString(byte[] bytes)
    {
        StringBuilder sb = new StringBuilder();

        for (int i=0; i<bytes.length; i++)
        {
            // Two uppercase hex digits per byte, e.g. 10 becomes "0A".
            String str = String.format("%02X", bytes[i]);
            sb.append(str);

        }
        return sb.toString();
    }

    /**
     * Converts a hexadecimal string into a byte array
     * @param hexStr Hexadecimal string
     * @return A byte array
     */
    public static byte[] hexToBytes(String hexStr)
    {
        // A string of odd length gets a leading "0" so that it splits into whole bytes.
        String str = hexStr.length() % 2 == 0? hexStr : "0"+hexStr;
        int strLength = str.length();
        byte[] bytes = new byte[strLength/2];

        for (int i=0; i<strLength/2; i++)
        {
            // Reads two characters per byte, e.g. "0aff" gives 0x0A and 0xFF; non-hex input throws
            // NumberFormatException.
            int pos = i*2;
            String substr = str.substring(pos, pos+2);
            int b = Integer.parseInt(substr, 16);
            bytes[i] = (byte) b;
        }
        return bytes;
    }

    /**
     * Expects at least 16 bytes; the first eight form the most significant half, big-endian.
     */
    public static UUID fromBytes(byte[] buffer)
    {
        long msb = 0, lsb = 0;
        // for each byte of each part of the UUID
        for (int i=0; i<8;  i++) msb = (msb << 8) | (buffer[i] & 0xFF);
        for (int i=8; i<16; i++) lsb = (lsb << 8) | (buffer[i] & 0xFF);

        return new UUID(msb, lsb);
    }




}

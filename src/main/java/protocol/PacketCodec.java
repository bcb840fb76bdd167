/*
 * The cast keeps the low eight bits, so 300 becomes 44 and 255 becomes -1.
 */
package protocol;

/**
 * Conversions of packet fields.
 */
public class PacketCodec {

    /** The low eight bits of a field value. */
    public static byte toByte(int value) {
        return (byte) value;
    }
}

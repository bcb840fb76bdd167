/*
 * Builds a plain frame for encryption and parses a decrypted one: toBytes lays out header, data
 * and 0xFF padding, and fromBytes reads the header back and keeps only the data bytes the length
 * byte covers. The length field is written as set, not taken from data, so callers set both.
 */
package protocol;

import java.util.Arrays;

/**
 * One command or report of the modern lock, before AES: command code, data length, 16-bit
 * sequence (big-endian), data, then 0xFF up to a multiple of 16 bytes (one AES/CBC block).
 */
public class CommandFrame {
    public static final int HEADER_SIZE = 4;

    public byte command;
    public byte length;
    public short sequence;
    /**
     * Starts empty so toBytes works on a frame whose data was never set.
     */
    public byte[] data = new byte[0];

    public void setCommand(byte command) {
        this.command = command;
    }

    public void setLength(byte length) {
        this.length = length;
    }

    public void setSequence(short sequence) {
        this.sequence = sequence;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte getCommand() {
        return command;
    }

    public short getSequence() {
        return sequence;
    }

    public byte[] getData() {
        return data;
    }

    public byte[] toBytes() {
        int size = HEADER_SIZE + data.length;
        // Rounds up to whole 16-byte blocks: 5 data bytes make 9, padded to 16; 13 make 17, padded
        // to 32.
        byte[] frame = new byte[(size + 15) / 16 * 16];
        // Filled first so every byte after the data stays 0xFF.
        Arrays.fill(frame, (byte) 0xff);
        frame[0] = command;
        frame[1] = length;
        // High byte first: sequence 0x1234 gives 0x12 then 0x34.
        frame[2] = (byte) (sequence >> 8);
        frame[3] = (byte) sequence;
        System.arraycopy(data, 0, frame, HEADER_SIZE, data.length);
        return frame;
    }

    /** Reads a decrypted frame; null when it is too short for its length byte. */
    public static CommandFrame fromBytes(byte[] bytes) {
        if (bytes == null || bytes.length < HEADER_SIZE) {
            return null;
        }
        // Masked so a length byte of 0xC8 counts as 200, not -56.
        int len = bytes[1] & 0xff;
        if (bytes.length < HEADER_SIZE + len) {
            return null;
        }
        CommandFrame frame = new CommandFrame();
        frame.command = bytes[0];
        frame.length = bytes[1];
        // Rebuilds the big-endian sequence: bytes 0x80 and 0x01 give (short) 0x8001.
        frame.sequence = (short) (((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff));
        // Copies only len bytes, dropping the padding.
        frame.data = Arrays.copyOfRange(bytes, HEADER_SIZE, HEADER_SIZE + len);
        return frame;
    }
}

/*
 * Feeds hand-written bit strings into BitStreamDecoder.decodeAll and checks the text produced. The
 * cases cover digit pairs, the switch to letters and the latch into the mixed set.
 */
package bitstream.decode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;

import org.junit.Test;

public class BitStreamDecoderTest {

    /**
     * Spaces only group the fields for reading. Every other character adds one bit, set only for
     * '1'.
     */
    private static BitArray bits(String s) {
        BitArray array = new BitArray();
        for (char c : s.replace(" ", "").toCharArray()) {
            array.appendBit(c == '1');
        }
        return array;
    }

    @Test
    public void decodesDigitPairsThenLetters() throws Exception {
        // 21 = 8 + 11*1 + 2 is the pair "12"; four zero bits switch to letters; 32 and 33 are A and B.
        BitArray field = bits("0010101 0000 100000 100001");

        // Decoding starts with an empty builder, so the returned text holds only what this field
        // produced.
        assertEquals("12AB", new BitStreamDecoder(field).decodeAll(new StringBuilder(), 0));
    }

    @Test
    public void the00100LatchSwitchesLettersToTheMixedSet() throws Exception {
        // Letter A, then 00100 into the mixed set: 90 (7 bits) is 'a' and 232 (8 bits) is '!'.
        BitArray field = bits("0000 100000 00100 1011010 11101000");

        assertEquals("Aa!", new BitStreamDecoder(field).decodeAll(new StringBuilder(), 0));
    }
}

// Stand-in: one decoded character of BitStreamDecoder (zxing's package-private DecodedChar);
// '$' is the terminator that ends a segment.
package bitstream.decode;

public final class DecodedChar {

    private static final char TERMINATOR = '$';

    private final int newPosition;
    private final char value;

    public DecodedChar(int newPosition, char value) {
        this.newPosition = newPosition;
        this.value = value;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public char getValue() {
        return value;
    }

    public boolean isTerminator() {
        return value == TERMINATOR;
    }
}

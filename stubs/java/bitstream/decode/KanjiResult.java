// Stand-in: a decoded digit pair of BitStreamDecoder (zxing's package-private DecodedNumeric);
// a digit of 10 is the terminator.
package bitstream.decode;

public final class KanjiResult {

    private static final int TERMINATOR = 10;

    private final int newPosition;
    private final int firstDigit;
    private final int secondDigit;

    /**
     * Stores the digits unchecked, whereas zxing's DecodedNumeric throws FormatException for a
     * digit outside 0 to 10.
     */
    public KanjiResult(int newPosition, int firstDigit, int secondDigit) {
        this.newPosition = newPosition;
        this.firstDigit = firstDigit;
        this.secondDigit = secondDigit;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public int getFirstDigit() {
        return firstDigit;
    }

    public int getSecondDigit() {
        return secondDigit;
    }

    public boolean isFirstTerminator() {
        return firstDigit == TERMINATOR;
    }

    public boolean isSecondTerminator() {
        return secondDigit == TERMINATOR;
    }
}

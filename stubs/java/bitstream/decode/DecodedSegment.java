// Stand-in: a decoded segment of BitStreamDecoder (zxing's package-private DecodedInformation):
// the position after it, its text and, optionally, a digit left over for the next segment.
package bitstream.decode;

public final class DecodedSegment {

    private final int newPosition;
    private final String text;
    private final int remainingValue;
    private final boolean remaining;

    public DecodedSegment(int newPosition, String text) {
        this.newPosition = newPosition;
        this.text = text;
        this.remainingValue = 0;
        this.remaining = false;
    }

    public DecodedSegment(int newPosition, String text, int remainingValue) {
        this.newPosition = newPosition;
        this.text = text;
        this.remainingValue = remainingValue;
        this.remaining = true;
    }

    public int getNewPosition() {
        return newPosition;
    }

    public String getText() {
        return text;
    }

    public boolean hasRemaining() {
        return remaining;
    }

    public int getRemainingValue() {
        return remainingValue;
    }
}

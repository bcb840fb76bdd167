// Stand-in: the read position and segment mode of BitStreamDecoder (zxing's package-private
// CurrentParsingState); decoding starts in digit-pair ("kanji") mode at position 0.
package bitstream.decode;

public final class BitSource {

    private enum Mode { KANJI, ALPHANUMERIC, MIXED }

    private int position;
    private Mode mode = Mode.KANJI;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void incrementPosition(int delta) {
        position += delta;
    }

    public boolean isAlphanumericMode() {
        return mode == Mode.ALPHANUMERIC;
    }

    public boolean isMixedMode() {
        return mode == Mode.MIXED;
    }

    public void setKanjiMode() {
        mode = Mode.KANJI;
    }

    public void setAlphanumericMode() {
        mode = Mode.ALPHANUMERIC;
    }

    public void setMixedMode() {
        mode = Mode.MIXED;
    }
}

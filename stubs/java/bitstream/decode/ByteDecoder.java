// Stand-in: turns a decoded segment's text into the text BitStreamDecoder appends (the place of
// zxing's package-private field parser); an empty segment gives null, so nothing is appended.
package bitstream.decode;

public final class ByteDecoder {

    private ByteDecoder() {
    }

    /**
     * Text returns unchanged; zxing's field parser formats application identifiers.
     */
    public static String decode(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return text;
    }
}

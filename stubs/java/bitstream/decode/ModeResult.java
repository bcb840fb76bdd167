// Stand-in: the outcome of one mode block of BitStreamDecoder (zxing's package-private
// BlockParsedResult): whether the segment finished, and the segment when it did.
package bitstream.decode;

public final class ModeResult {

    private final DecodedSegment segment;
    private final boolean finished;

    public ModeResult(boolean finished) {
        this(null, finished);
    }

    public ModeResult(DecodedSegment segment, boolean finished) {
        this.segment = segment;
        this.finished = finished;
    }

    public DecodedSegment getSegment() {
        return segment;
    }

    public boolean isFinished() {
        return finished;
    }
}

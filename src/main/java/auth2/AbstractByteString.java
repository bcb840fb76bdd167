package auth2;

/**
 * A ByteString whose bytes lie in one array, not split over several parts.
 */
public abstract class AbstractByteString extends ByteString {
}

package auth2;

/**
 * Where an EmptyHolder comes from; it carries nothing.
 */
public interface HolderSource {
}

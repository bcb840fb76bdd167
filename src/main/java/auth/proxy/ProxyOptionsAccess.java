package auth.proxy;

/**
 * Marks the ProxyOptions constructor meant for this library's own use; it carries nothing.
 */
public final class ProxyOptionsAccess {
}

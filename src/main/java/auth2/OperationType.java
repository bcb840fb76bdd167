package auth2;

/**
 * The account client a runner's call belongs to.
 */
public final class OperationType {
}

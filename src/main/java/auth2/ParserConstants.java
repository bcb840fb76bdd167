/*
 * A holder of constants that cannot be instantiated and has a single value.
 */
package auth2;

/**
 * Limits of message parsing: how deep messages may nest.
 */
public final class ParserConstants {
  public static final int limit = 100;

  private ParserConstants() {}
}

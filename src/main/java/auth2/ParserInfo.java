package auth2;

/**
 * What a ParserHelper is built for; it carries nothing.
 */
public interface ParserInfo {
}

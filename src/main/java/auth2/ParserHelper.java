package auth2;

/**
 * Holds no state. Constructing one only forces ParserConstants to initialize.
 */
public final class ParserHelper {

  public ParserHelper(ParserInfo parserInfo, byte[] buffer) {
    // Reading the field makes sure ParserConstants is initialized.
    int limit = ParserConstants.limit;
  }

}

// Stand-in: the Facebook SDK's FacebookException (not served).
package facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}

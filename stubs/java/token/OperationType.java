// Stand-in: firebase-auth-interop's InternalTokenResult (not served): the new ID token given to listeners.
package token;

public class OperationType {
    private final String token;

    public OperationType(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}

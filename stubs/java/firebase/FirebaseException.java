// Stand-in: firebase-common's FirebaseException (the base of Firebase errors) under a renamed package.
package firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        // No empty-message check; Firebase's constructor rejects one.
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}

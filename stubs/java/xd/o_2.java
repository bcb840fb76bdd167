// Stand-in: minified name of firebase-common's FirebaseNetworkException (a failure to reach the server).
package xd;

public class o_2 extends firebase.FirebaseException {
    public o_2(String message) {
        super(message);
    }
}

// Stand-in: minified name of firebase-common's FirebaseApp; q(name) = getInstance(name).
package xd;

public final class f_2 extends firebase.FirebaseApp {
    public f_2(String name) {
        super(name);
    }

    /** getName() */
    public String r() {
        return getName();
    }

    public static f_2 q(String name) {
        return getInstance(name);
    }
}

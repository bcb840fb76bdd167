// Stand-in: the minified name s9.w_2 of play-services-basement's Objects; hands on to the served class.
package s9;

import com.google.android.gms.common.internal.Objects;

public final class w_2 {
    private w_2() {}

    public static boolean b(Object a, Object b) { return Objects.equal(a, b); }
    public static int c(Object... values) { return Objects.hashCode(values); }
}

// Stand-in: the minified name s9.y_2 of play-services-basement's Preconditions; hands on to the served class.
package s9;

import com.google.android.gms.common.internal.Preconditions;

public final class y_2 {
    private y_2() {}

    public static <T> T k(T reference) { return Preconditions.checkNotNull(reference); }
    public static String g(String string) { return Preconditions.checkNotEmpty(string); }
}

package app.play;

/**
 * leftToRight is a compile-time constant that callers inline; debug_toast is set in a static
 * block, so it is read at runtime.
 */
public final class ResourceIds {
    public static final class IdValues {
        public static final int leftToRight = 2131361802;
    }

    public static final class StringValues {
        public static final int debug_toast;

        static {
            debug_toast = 2131755128;
        }
    }
}

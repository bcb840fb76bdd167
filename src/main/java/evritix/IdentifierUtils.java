/*
 * Holds a shared IdentifierFactory, created as a DefaultIdentifierFactory when the class loads;
 * volatile, so a replacement is seen across threads.
 */
package evritix;

import android.annotation.TargetApi;

public final class IdentifierUtils
{
    public static volatile IdentifierFactory sFactory;

    public IdentifierUtils() {
    }

    @TargetApi(28)
    public static void warmUp()
    {
    }

    public static void configure(int value) {
    }

    static
    {
        sFactory = new DefaultIdentifierFactory();
    }
}

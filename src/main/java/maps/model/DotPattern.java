/*
 * A dot item of a stroke pattern, with type code 1 and no length, passed as null.
 */
package maps.model;

import androidx.annotation.NonNull;

public final class DotPattern extends PatternItem {
    public DotPattern() {
        super(1, null);
    }

    @Override
    @NonNull
    public final String toString() {
        return "[Dot]";
    }
}

/*
 * A gap item of a stroke pattern with type code 2. As with a dash, a negative length becomes 0
 * before it reaches the superclass or the length field.
 */
package maps.model;

import androidx.annotation.NonNull;

public final class GapPattern extends PatternItem {
    public final float length;

    public GapPattern(float length) {
        super(2, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    @NonNull
    public final String toString() {
        float f = this.length;
        return new StringBuilder(29).append("[Gap: length=").append(f).append("]").toString();
    }
}

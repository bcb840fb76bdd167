/*
 * A dash item of a stroke pattern with type code 0. A negative length is clamped to 0, so
 * DashPattern(-3f) stores 0 both here and in the superclass.
 */
package maps.model;

import androidx.annotation.NonNull;

public final class DashPattern extends PatternItem {
    public final float length;

    public DashPattern(float length) {
        super(0, Math.max(length, 0.0f));
        this.length = Math.max(length, 0.0f);
    }

    @Override
    @NonNull
    public final String toString() {
        float f = this.length;
        return new StringBuilder(30).append("[Dash: length=").append(f).append("]").toString();
    }
}

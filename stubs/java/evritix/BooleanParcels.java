// Stand-in: Play services' parcel helper for booleans (minified in the served library), as the
// advertising-id proxy calls it; a boolean travels as the int 1 or 0.
package evritix;

import android.os.Parcel;

public final class BooleanParcels {

    private BooleanParcels() {
    }

    public static void write(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean read(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}

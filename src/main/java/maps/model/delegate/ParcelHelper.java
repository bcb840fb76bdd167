/*
 * Static helpers whose reads mirror their writes: a parcelable travels as a 0 or 1 flag int
 * followed by its own fields. Reading a value with a helper that does not match how it was written
 * shifts every later field in the parcel.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Parcel helpers shared by the binder stubs and proxies: a flag int marks a present parcelable,
 * booleans travel as ints and interfaces as their binders.
 */
public final class ParcelHelper {
    private ParcelHelper() {}

    public static boolean readBoolean(Parcel parcel) {
        // Any non-zero int counts as true, so 2 or -1 also read as true.
        return parcel.readInt() != 0;
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // The creator runs only when the flag is non-zero; a 0 flag yields null and consumes just
        // the int.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Writes a value that is returned from a call, as a reply does. */
    public static void writeNullableParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The flag tells writeToParcel the object is a return value, so it may release
            // resources such as file descriptors once written.
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface goes out as a null binder, so the reader gets null back.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeObjectWrapper(Parcel parcel, IInterface value) {
        writeStrongInterface(parcel, value);
    }

    public static ArrayList readArrayList(Parcel parcel) {
        // Uses this class's loader so parcelables among the app's own classes can be found while
        // unparceling.
        return parcel.readArrayList(ParcelHelper.class.getClassLoader());
    }
}

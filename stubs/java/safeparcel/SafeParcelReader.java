// Stand-in: play-services-basement's SafeParcelReader under a renamed package, with the older
// member names the tree also calls (readString, readParcelable, readTypedList, validateHeader,
// finishObjectHeader); hands on to the real reader.
package safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    public static int validateObjectHeader(Parcel p) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p); }
    public static int validateHeader(Parcel p) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(p); }
    public static int readHeader(Parcel p) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(p); }
    public static int getFieldId(int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header); }
    public static void skipUnknownField(Parcel p, int header) { com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(p, header); }
    public static void ensureAtEnd(Parcel p, int end) { com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(p, end); }
    public static void finishObjectHeader(Parcel p, int end) { com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(p, end); }
    public static String createString(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(p, header); }
    public static String readString(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(p, header); }
    public static boolean readBoolean(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(p, header); }
    public static int readInt(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(p, header); }
    public static long readLong(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(p, header); }
    public static float readFloat(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readFloat(p, header); }
    public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(p, header, creator); }
    public static <T extends Parcelable> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(p, header, creator); }
    public static <T> ArrayList<T> createTypedList(Parcel p, int header, Parcelable.Creator<T> creator) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(p, header, creator); }
    public static <T> ArrayList<T> readTypedList(Parcel p, int header, Parcelable.Creator<T> creator) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(p, header, creator); }
    public static Bundle createBundle(Parcel p, int header) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBundle(p, header); }
    public static <T> T[] createTypedArray(Parcel p, int header, Parcelable.Creator<T> creator) { return com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedArray(p, header, creator); }
}

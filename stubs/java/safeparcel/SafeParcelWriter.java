// Stand-in: play-services-basement's SafeParcelWriter under a renamed package, with the older
// member names the tree also calls (beginHeader, finishHeader); hands on to the real writer.
package safeparcel;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    public static int beginObjectHeader(Parcel p) { return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(p); }
    public static int beginHeader(Parcel p) { return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(p); }
    public static void finishObjectHeader(Parcel p, int start) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(p, start); }
    public static void finishHeader(Parcel p, int start) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(p, start); }
    public static void writeBoolean(Parcel p, int id, boolean v) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(p, id, v); }
    public static void writeInt(Parcel p, int id, int v) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(p, id, v); }
    public static void writeLong(Parcel p, int id, long v) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(p, id, v); }
    public static void writeFloat(Parcel p, int id, float v) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeFloat(p, id, v); }
    public static void writeString(Parcel p, int id, String v, boolean writeNull) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(p, id, v, writeNull); }
    public static void writeParcelable(Parcel p, int id, Parcelable v, int flags, boolean writeNull) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(p, id, v, flags, writeNull); }
    public static <T extends Parcelable> void writeTypedList(Parcel p, int id, List<T> v, boolean writeNull) { com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(p, id, v, writeNull); }
}

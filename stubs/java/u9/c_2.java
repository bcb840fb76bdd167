// Stand-in: the minified name u9.c_2 of play-services-basement's SafeParcelWriter; hands on to the served class.
package u9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public final class c_2 {
    private c_2() {}

    public static int a(Parcel p) { return SafeParcelWriter.beginObjectHeader(p); }
    public static void b(Parcel p, int start) { SafeParcelWriter.finishObjectHeader(p, start); }
    public static void Y(Parcel p, int id, String v, boolean writeNull) { SafeParcelWriter.writeString(p, id, v, writeNull); }
    public static void S(Parcel p, int id, Parcelable v, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(p, id, v, flags, writeNull);
    }
    public static void F(Parcel p, int id, int v) { SafeParcelWriter.writeInt(p, id, v); }
    public static void g(Parcel p, int id, boolean v) { SafeParcelWriter.writeBoolean(p, id, v); }
    public static void j(Parcel p, int id, Boolean v, boolean writeNull) { SafeParcelWriter.writeBooleanObject(p, id, v, writeNull); }
    public static void K(Parcel p, int id, long v) { SafeParcelWriter.writeLong(p, id, v); }
    public static void m(Parcel p, int id, byte[] v, boolean writeNull) { SafeParcelWriter.writeByteArray(p, id, v, writeNull); }
    public static void a0(Parcel p, int id, List<String> v, boolean writeNull) { SafeParcelWriter.writeStringList(p, id, v, writeNull); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d0(Parcel p, int id, List<?> v, boolean writeNull) {
        SafeParcelWriter.writeTypedList(p, id, (List) v, writeNull);
    }
    public static <T extends Parcelable> void c0(Parcel p, int id, T[] v, int flags, boolean writeNull) {
        SafeParcelWriter.writeTypedArray(p, id, v, flags, writeNull);
    }
}

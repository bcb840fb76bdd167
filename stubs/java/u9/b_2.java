// Stand-in: the minified name u9.b_2 of play-services-basement's SafeParcelReader; hands on to the served class.
package u9;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.util.ArrayList;

public final class b_2 {
    private b_2() {}

    public static int i0(Parcel p) { return SafeParcelReader.validateObjectHeader(p); }
    public static int X(Parcel p) { return SafeParcelReader.readHeader(p); }
    public static int O(int header) { return SafeParcelReader.getFieldId(header); }
    public static void h0(Parcel p, int header) { SafeParcelReader.skipUnknownField(p, header); }
    public static void N(Parcel p, int end) { SafeParcelReader.ensureAtEnd(p, end); }
    public static String G(Parcel p, int header) { return SafeParcelReader.createString(p, header); }
    public static boolean P(Parcel p, int header) { return SafeParcelReader.readBoolean(p, header); }
    public static Boolean Q(Parcel p, int header) { return SafeParcelReader.readBooleanObject(p, header); }
    public static int Z(Parcel p, int header) { return SafeParcelReader.readInt(p, header); }
    public static long c0(Parcel p, int header) { return SafeParcelReader.readLong(p, header); }
    public static byte[] h(Parcel p, int header) { return SafeParcelReader.createByteArray(p, header); }
    public static ArrayList<String> I(Parcel p, int header) { return SafeParcelReader.createStringList(p, header); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T C(Parcel p, int header, Parcelable.Creator<T> creator) {
        return (T) SafeParcelReader.createParcelable(p, header, (Parcelable.Creator) creator);
    }
    public static <T> ArrayList<T> L(Parcel p, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(p, header, creator);
    }
    public static <T> T[] K(Parcel p, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(p, header, creator);
    }
}

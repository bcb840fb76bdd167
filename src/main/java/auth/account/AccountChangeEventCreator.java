package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // o marks the end of this object in the parcel, and reading stops there.
        int o = b_2.i0(parcel);
        String name = null;
        String id = null;
        // Fields not in the parcel keep these defaults: zero numbers and null strings.
        long ts = 0;
        int version = 0;
        int status = 0;
        int eventType = 0;
        while(parcel.dataPosition() < o) {
            int header = b_2.X(parcel);
            switch(b_2.O(header)) {
                case 1:
                    version = b_2.Z(parcel, header);
                    break;
                case 2:
                    ts = b_2.c0(parcel, header);
                    break;
                case 3:
                    name = b_2.G(parcel, header);
                    break;
                case 4:
                    status = b_2.Z(parcel, header);
                    break;
                case 5:
                    eventType = b_2.Z(parcel, header);
                    break;
                case 6:
                    id = b_2.G(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped so that newer writers stay readable.
                    b_2.h0(parcel, header);
                    break;
            }
        }
        // Checks that reading ended exactly at the object's end.
        b_2.N(parcel, o);
        // The constructor order differs from the id order, so each value is passed by name.
        return new AccountChangeEvent(version, ts, name, status, eventType, id);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEvent[n];
    }
}

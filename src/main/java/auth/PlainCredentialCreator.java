package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class PlainCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the parcel as tagged fields up to the returned end offset; field 1 is the server
        // auth code.
        int end = u9.b_2.i0(parcel);
        String serverAuthCode = null;
        while (parcel.dataPosition() < end) {
            int header = u9.b_2.X(parcel);
            switch (u9.b_2.O(header)) {
                case 1:
                    serverAuthCode = u9.b_2.G(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped, so parcels with extra fields still load.
                    u9.b_2.h0(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset.
        u9.b_2.N(parcel, end);
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlayGamesAuthCredential[i];
    }
}

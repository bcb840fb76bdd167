package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = u9.b_2.i0(parcel);
        String token = null;
        String secret = null;
        // Fields 1 and 2 are the token and secret; either stays null when absent from the parcel.
        while (parcel.dataPosition() < end) {
            int header = u9.b_2.X(parcel);
            switch (u9.b_2.O(header)) {
                case 1:
                    token = u9.b_2.G(parcel, header);
                    break;
                case 2:
                    secret = u9.b_2.G(parcel, header);
                    break;
                default:
                    // Skipping unknown ids keeps reading in step with the field headers.
                    u9.b_2.h0(parcel, header);
            }
        }
        u9.b_2.N(parcel, end);
        return new TwitterAuthCredential(token, secret);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TwitterAuthCredential[i];
    }
}

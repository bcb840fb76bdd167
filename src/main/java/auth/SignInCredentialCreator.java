package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class SignInCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Field ids start at 2 here; any field 1 falls to the default branch and is skipped.
        int end = u9.b_2.i0(parcel);
        String password = null;
        String idToken = null;
        // Both flags default to false when their fields are absent.
        boolean forLinking = false;
        boolean binding = false;
        while (parcel.dataPosition() < end) {
            int header = u9.b_2.X(parcel);
            switch (u9.b_2.O(header)) {
                case 2:
                    password = u9.b_2.G(parcel, header);
                    break;
                case 3:
                    idToken = u9.b_2.G(parcel, header);
                    break;
                case 4:
                    forLinking = u9.b_2.P(parcel, header);
                    break;
                case 5:
                    binding = u9.b_2.P(parcel, header);
                    break;
                default:
                    u9.b_2.h0(parcel, header);
            }
        }
        u9.b_2.N(parcel, end);
        // Argument order must match the SignInCredential constructor.
        return new SignInCredential(password, idToken, forLinking, binding);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInCredential[i];
    }
}

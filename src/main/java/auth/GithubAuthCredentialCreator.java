package auth;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a GithubAuthCredential, whose only field is the token at id 1.
 */
public final class GithubAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String token = null;
        int parcelSize = u9.b_2.i0(parcel);
        while (parcel.dataPosition() < parcelSize) {
            int translate = u9.b_2.X(parcel);
            if (u9.b_2.O(translate) != 1) {
                // Unknown ids are skipped so they do not corrupt the read position.
                u9.b_2.h0(parcel, translate);
            } else {
                token = u9.b_2.G(parcel, translate);
            }
        }
        u9.b_2.N(parcel, parcelSize);
        // A missing token stays null, and the constructor then rejects it.
        return new GithubAuthCredential(token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GithubAuthCredential[size];
    }
}

// Stand-in: firebase-auth's cached token state of a signed-in user (minified name): the ID (access)
// token, the refresh token, its lifetime in seconds and when it was issued. Y2() = access token,
// b3() = refresh token.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class ko_2 extends u9.a_2 {
    public static final Parcelable.Creator<ko_2> CREATOR = new Parcelable.Creator<ko_2>() {
        @Override
        public ko_2 createFromParcel(Parcel parcel) {
            String refreshToken = null;
            String accessToken = null;
            long expiresIn = 0;
            long issuedAt = 0;
            int end = u9.b_2.i0(parcel);
            while (parcel.dataPosition() < end) {
                int header = u9.b_2.X(parcel);
                switch (u9.b_2.O(header)) {
                    case 2: refreshToken = u9.b_2.G(parcel, header); break;
                    case 3: accessToken = u9.b_2.G(parcel, header); break;
                    case 4: expiresIn = u9.b_2.c0(parcel, header); break;
                    case 6: issuedAt = u9.b_2.c0(parcel, header); break;
                    default: u9.b_2.h0(parcel, header);
                }
            }
            u9.b_2.N(parcel, end);
            return new ko_2(refreshToken, accessToken, expiresIn, issuedAt);
        }

        @Override
        public ko_2[] newArray(int size) {
            return new ko_2[size];
        }
    };

    public final String refreshToken;
    public final String accessToken;
    public final long expiresIn;
    public final long issuedAt;

    public ko_2(String refreshToken, String accessToken, long expiresIn, long issuedAt) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
    }

    public String Y2() { return accessToken; }

    public String b3() { return refreshToken; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int n = u9.c_2.a(parcel);
        u9.c_2.Y(parcel, 2, refreshToken, false);
        u9.c_2.Y(parcel, 3, accessToken, false);
        u9.c_2.K(parcel, 4, expiresIn);
        u9.c_2.K(parcel, 6, issuedAt);
        u9.c_2.b(parcel, n);
    }
}

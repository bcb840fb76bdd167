// Stand-in: firebase-auth's cached token state of a signed-in user (minified name): the ID (access)
// token, the refresh token, its lifetime in seconds and when it was issued. Y2() = access token,
// b3() = refresh token.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ko_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ko_2> CREATOR = new Parcelable.Creator<ko_2>() {
        @Override
        public ko_2 createFromParcel(Parcel parcel) {
            String refreshToken = null;
            String accessToken = null;
            long expiresIn = 0;
            long issuedAt = 0;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: refreshToken = SafeParcelReader.createString(parcel, header); break;
                    case 3: accessToken = SafeParcelReader.createString(parcel, header); break;
                    case 4: expiresIn = SafeParcelReader.readLong(parcel, header); break;
                    case 6: issuedAt = SafeParcelReader.readLong(parcel, header); break;
                    // Field 5 ends up here and is dropped; it is also never written. Play
                    // services' token state keeps a token type under that id.
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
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
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, refreshToken, false);
        SafeParcelWriter.writeString(parcel, 3, accessToken, false);
        SafeParcelWriter.writeLong(parcel, 4, expiresIn);
        SafeParcelWriter.writeLong(parcel, 6, issuedAt);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}

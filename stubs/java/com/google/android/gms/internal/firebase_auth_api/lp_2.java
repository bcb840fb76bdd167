// Stand-in: firebase-auth's request that signs in with an identity provider's answer (minified
// name): the provider's ID token, access token, provider id, email, token secret, auth code,
// request id and nonce, and whether a secure token is asked back (Y2(flag)).
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class lp_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<lp_2> CREATOR = new Parcelable.Creator<lp_2>() {
        @Override
        public lp_2 createFromParcel(Parcel parcel) {
            String[] values = new String[9];
            boolean returnSecureToken = false;
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id >= 1 && id <= 9) {
                    values[id - 1] = SafeParcelReader.createString(parcel, header);
                } else if (id == 10) {
                    returnSecureToken = SafeParcelReader.readBoolean(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            lp_2 request = new lp_2(values[0], values[1], values[2], values[3], values[4], values[5], values[6], values[7], values[8]);
            request.returnSecureToken = returnSecureToken;
            return request;
        }

        @Override
        public lp_2[] newArray(int size) {
            return new lp_2[size];
        }
    };

    public final String idToken;
    public final String accessToken;
    public final String providerId;
    public final String email;
    public final String tokenSecret;
    public final String authCode;
    public final String requestId;
    public final String nonce;
    public final String pendingToken;
    public boolean returnSecureToken;

    public lp_2(String idToken, String accessToken, String providerId, String email, String tokenSecret, String authCode, String requestId, String nonce, String pendingToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.providerId = providerId;
        this.email = email;
        this.tokenSecret = tokenSecret;
        this.authCode = authCode;
        this.requestId = requestId;
        this.nonce = nonce;
        this.pendingToken = pendingToken;
    }

    public lp_2 Y2(boolean returnSecureToken) {
        this.returnSecureToken = returnSecureToken;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        String[] values = {idToken, accessToken, providerId, email, tokenSecret, authCode, requestId, nonce, pendingToken};
        for (int i = 0; i < values.length; i++) {
            SafeParcelWriter.writeString(parcel, i + 1, values[i], false);
        }
        SafeParcelWriter.writeBoolean(parcel, 10, returnSecureToken);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}

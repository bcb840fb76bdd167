package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.ko_2;

import java.util.ArrayList;

public final class UserParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads fields until the end of the object, in any order, and skips unknown ids, so
        // payloads with extra fields still load.
        int headerStart = u9.b_2.i0(parcel);
        ko_2 cashedTokenState = null;
        DefaultUserInfo defaultUserInfo = null;
        String firebaseAppName = null;
        String userType = null;
        ArrayList userInfos = null;
        ArrayList<String> providers = null;
        String currentVersion = null;
        Boolean anonymous = null;
        LongPair userMetadata = null;
        auth.GenericAuthCredential defaultOAuthCredential = null;
        MultiFactorInfoList multiFactorInfoList = null;
        // Field 10 is a primitive, so it reads false when absent; every other field stays null.
        boolean newUser = false;

        while(parcel.dataPosition() < headerStart) {
            int fieldHeaderStart = u9.b_2.X(parcel);
            switch (u9.b_2.O(fieldHeaderStart)) {
                case 1:
                    cashedTokenState = (ko_2)u9.b_2.C(parcel, fieldHeaderStart, ko_2.CREATOR);
                    break;
                case 2:
                    defaultUserInfo = (DefaultUserInfo)u9.b_2.C(parcel, fieldHeaderStart, DefaultUserInfo.CREATOR);
                    break;
                case 3:
                    firebaseAppName = u9.b_2.G(parcel, fieldHeaderStart);
                    break;
                case 4:
                    userType = u9.b_2.G(parcel, fieldHeaderStart);
                    break;
                case 5:
                    userInfos = u9.b_2.L(parcel, fieldHeaderStart, DefaultUserInfo.CREATOR);
                    break;
                case 6:
                    providers = u9.b_2.I(parcel, fieldHeaderStart);
                    break;
                case 7:
                    currentVersion = u9.b_2.G(parcel, fieldHeaderStart);
                    break;
                case 8:
                    anonymous = u9.b_2.Q(parcel, fieldHeaderStart);
                    break;
                case 9:
                    userMetadata = (LongPair)u9.b_2.C(parcel, fieldHeaderStart, LongPair.CREATOR);
                    break;
                case 10:
                    newUser = u9.b_2.P(parcel, fieldHeaderStart);
                    break;
                case 11:
                    defaultOAuthCredential = (auth.GenericAuthCredential)u9.b_2.C(parcel, fieldHeaderStart, auth.GenericAuthCredential.CREATOR);
                    break;
                case 12:
                    multiFactorInfoList = (MultiFactorInfoList)u9.b_2.C(parcel, fieldHeaderStart, MultiFactorInfoList.CREATOR);
                    break;
                default:
                    u9.b_2.h0(parcel, fieldHeaderStart);
            }
        }

        // Checks that reading stopped exactly at the object's end before building the user.
        u9.b_2.N(parcel, headerStart);
        return new DefaultFirebaseUser(cashedTokenState, defaultUserInfo, firebaseAppName, userType, userInfos, providers, currentVersion, anonymous, userMetadata, newUser, defaultOAuthCredential, multiFactorInfoList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DefaultFirebaseUser[i];
    }
}

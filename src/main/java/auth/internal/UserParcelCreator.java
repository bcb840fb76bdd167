/*
 * Rebuilds a DefaultFirebaseUser from a parcel written by its writeToParcel. createFromParcel
 * reads the object header, then loops over tagged fields, dispatching on each field's id to the
 * matching reader, and finally passes all twelve values to the annotated constructor. Fields may
 * arrive in any order. Any field not present keeps its initial null, or false for newUser, so the
 * resulting user can lack token state or entries.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.ko_2;

import java.util.ArrayList;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UserParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends, and the loop
        // reads until the parcel reaches it.
        int headerStart = SafeParcelReader.validateObjectHeader(parcel);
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
        boolean newUser = false;

        while(parcel.dataPosition() < headerStart) {
            // readHeader returns the field's header, and getFieldId takes from it the id that
            // selects the case below.
            int fieldHeaderStart = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeaderStart)) {
                case 1:
                    cashedTokenState = (ko_2)SafeParcelReader.createParcelable(parcel, fieldHeaderStart, ko_2.CREATOR);
                    break;
                case 2:
                    defaultUserInfo = (DefaultUserInfo)SafeParcelReader.createParcelable(parcel, fieldHeaderStart, DefaultUserInfo.CREATOR);
                    break;
                case 3:
                    firebaseAppName = SafeParcelReader.createString(parcel, fieldHeaderStart);
                    break;
                case 4:
                    userType = SafeParcelReader.createString(parcel, fieldHeaderStart);
                    break;
                case 5:
                    userInfos = SafeParcelReader.createTypedList(parcel, fieldHeaderStart, DefaultUserInfo.CREATOR);
                    break;
                case 6:
                    providers = SafeParcelReader.createStringList(parcel, fieldHeaderStart);
                    break;
                case 7:
                    currentVersion = SafeParcelReader.createString(parcel, fieldHeaderStart);
                    break;
                case 8:
                    anonymous = SafeParcelReader.readBooleanObject(parcel, fieldHeaderStart);
                    break;
                case 9:
                    userMetadata = (LongPair)SafeParcelReader.createParcelable(parcel, fieldHeaderStart, LongPair.CREATOR);
                    break;
                case 10:
                    newUser = SafeParcelReader.readBoolean(parcel, fieldHeaderStart);
                    break;
                case 11:
                    defaultOAuthCredential = (auth.GenericAuthCredential)SafeParcelReader.createParcelable(parcel, fieldHeaderStart, auth.GenericAuthCredential.CREATOR);
                    break;
                case 12:
                    multiFactorInfoList = (MultiFactorInfoList)SafeParcelReader.createParcelable(parcel, fieldHeaderStart, MultiFactorInfoList.CREATOR);
                    break;
                // Ids outside 1 to 12 are skipped by their size, so a parcel that carries extra
                // fields still reads.
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeaderStart);
            }
        }

        // ensureAtEnd throws if reading stopped anywhere other than the end position, which
        // catches a malformed parcel.
        SafeParcelReader.ensureAtEnd(parcel, headerStart);
        // Argument order follows the constructor's parameter ids 1 to 12, with newUser in tenth
        // position.
        return new DefaultFirebaseUser(cashedTokenState, defaultUserInfo, firebaseAppName, userType, userInfos, providers, currentVersion, anonymous, userMetadata, newUser, defaultOAuthCredential, multiFactorInfoList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DefaultFirebaseUser[i];
    }
}

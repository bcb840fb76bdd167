package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import auth.GenericAuthCredential;
import auth.PhoneMultiFactorInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a MultiFactorResolver from a safe parcel. It reads field ids 1 to 5 in any order, skips
 * unknown ids, then calls the resolver's annotated constructor, so the ids must match
 * MultiFactorResolver.writeToParcel.
 */
public final class MultiFactorResolverCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList multiFactorInfoList = null;
    DoorCallback session = null;
    String firebaseAppName = null;
    GenericAuthCredential oAuthCredential = null;
    DefaultFirebaseUser DefaultFirebaseUser = null;
    while (parcel.dataPosition() < length) {
      int field = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(field)) {
        case 1:
          // Field 1 is read only as PhoneMultiFactorInfo, matching the filtered list the resolver
          // writes.
          multiFactorInfoList = SafeParcelReader.createTypedList(parcel, field, PhoneMultiFactorInfo.CREATOR);
          break;

        case 2:
          session =
              SafeParcelReader.createParcelable(parcel, field, DoorCallback.CREATOR);
          break;

        case 3:
          // The app name is later used to look up the FirebaseApp whenever the resolver needs
          // FirebaseAuth.
          firebaseAppName = SafeParcelReader.createString(parcel, field);
          break;

        case 4:
          oAuthCredential =
              SafeParcelReader.createParcelable(parcel, field, GenericAuthCredential.CREATOR);
          break;

        case 5:
          DefaultFirebaseUser =
              SafeParcelReader.createParcelable(parcel, field, DefaultFirebaseUser.CREATOR);
          break;

        default:
          SafeParcelReader.skipUnknownField(parcel, field);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, length);
    // Missing fields are passed as null. The constructor then fails on a null list, a null session
    // or an empty app name, but accepts a missing credential or user.
    return
        new MultiFactorResolver(
            multiFactorInfoList, session, firebaseAppName, oAuthCredential, DefaultFirebaseUser);
  }

  @Override
  public final Object[] newArray(int size) {
    return new MultiFactorResolver[size];
  }

}

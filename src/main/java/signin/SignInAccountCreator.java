/*
 * Rebuilds a SignInAccount from a SafeParcelable Parcel by walking field headers up to the record
 * end. Id 4 holds the id string, 7 a nested GoogleSignInAccount and 8 the email; other ids are
 * skipped.
 */
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator<com.google.android.gms.auth.api.signin.SignInAccount>
{
    public SignInAccountCreator() { }

    @Override
    public com.google.android.gms.auth.api.signin.SignInAccount createFromParcel(Parcel parcel)
    {
        // The strings default to empty rather than null, while the account defaults to null. For
        // example, a parcel with only field 7 gives an account with an empty id and an empty
        // email.
        String email = "";
        String _id = "";

        // Unmarshall a record from {@link Parcel}
        int idx = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount account = null;

        // Is there a record to unmarshall?
        while (parcel.dataPosition() < idx)
        {
            int _state = SafeParcelReader.readHeader(parcel);

            switch (SafeParcelReader.getFieldId(_state))
            {
                case 4:
                    _id = SafeParcelReader.createString(parcel, _state);
                    break;

                case 7:
                    // GoogleSignInAccount.CREATOR rebuilds the nested account from the bytes
                    // inside field 7, which leaves the position at the end of that field.
                    account = SafeParcelReader.createParcelable(parcel, _state, GoogleSignInAccount.CREATOR);
                    break;

                case 8:
                    email = SafeParcelReader.createString(parcel, _state);
                    break;

                default:
                    // Skip fields this reader does not know
                    SafeParcelReader.skipUnknownField(parcel, _state);
                    break;
            }
        }

        // Verify the record size by comparing the final index with the total size
        SafeParcelReader.ensureAtEnd(parcel, idx);

        // Return the constructed record
        return com.google.android.gms.auth.api.signin.SignInParcels.newSignInAccount(_id, account, email);
    }

    /**
     * The array slots start null.
     */
    @Override
    public com.google.android.gms.auth.api.signin.SignInAccount[] newArray(int pagesize) {
        return (new com.google.android.gms.auth.api.signin.SignInAccount[pagesize]);
    }
}

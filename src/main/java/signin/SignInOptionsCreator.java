/*
 * Rebuilds a GoogleSignInOptions from a SafeParcelable Parcel. The header gives the record end,
 * each field header's id selects the local that receives the value, and unknown ids are skipped.
 * The collected values go to SignInParcels.newGoogleSignInOptions. Missing fields keep their
 * defaults, and for a repeated id the last value wins.
 */
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import signinsupport.SignInOptionsExtension;

public final class SignInOptionsCreator implements android.os.Parcelable.Creator<com.google.android.gms.auth.api.signin.GoogleSignInOptions>
{

    public SignInOptionsCreator() {}

    @Override
    public com.google.android.gms.auth.api.signin.GoogleSignInOptions createFromParcel(android.os.Parcel parcel)
    {
        int idx = 0;
        // Unmarshall a record from {@link Parcel}
        int _state, _size = SafeParcelReader.validateObjectHeader(parcel);

        // Absent fields default to 0, false or null. For example, a parcel with only fields 1 and
        // 4 yields a version code and the implicit-sign-in flag as read; every list, the account
        // and every string stay null.
        int version_code = 0;
        boolean useImplicitSignIn = false;
        boolean shouldForceAccountSelection = false;
        boolean allowDriveScope = false;

        String account_name = null;
        String _id_token = null;
        String server_client_id = null;

        ArrayList<Scope> grant_scopes = null;
        // Holds the SignInOptionsExtension entries read from field 9; the Scope list from field 2
        // is grant_scopes.
        ArrayList<SignInOptionsExtension> grantedScopes = null;

        android.accounts.Account _account = null;

        // Is there a record to unmarshall?
        while (parcel.dataPosition() < _size)
        {
            _state = SafeParcelReader.readHeader(parcel);
            idx = (SafeParcelReader.getFieldId(_state));

            // The factory takes these values in field id order, 1 through 10, so a new field needs
            // a case here and an argument in the same place.
            switch (idx) {
                case 1:
                    version_code = SafeParcelReader.readInt(parcel, _state);
                    break;

                case 2:
                    grant_scopes = SafeParcelReader.createTypedList(parcel, _state, Scope.CREATOR);

                    break;

                case 3:
                    // Account.CREATOR rebuilds the Account, a nested Parcelable, from this field's
                    // bytes.
                    _account = SafeParcelReader.createParcelable(parcel, _state, android.accounts.Account.CREATOR);
                    break;

                case 4:
                    // Each of the three flags stays false unless its field, 4, 5 or 6, is present;
                    // the fields may appear in any order.
                    useImplicitSignIn = SafeParcelReader.readBoolean(parcel, _state);
                    break;

                case 5:
                    shouldForceAccountSelection = SafeParcelReader.readBoolean(parcel, _state);
                    break;

                case 6:
                    allowDriveScope = SafeParcelReader.readBoolean(parcel, _state);
                    break;

                case 7:
                    account_name = SafeParcelReader.createString(parcel, _state);
                    break;

                case 8:
                    _id_token = SafeParcelReader.createString(parcel, _state);
                    break;

                case 9:
                    grantedScopes = SafeParcelReader.createTypedList(parcel, _state, SignInOptionsExtension.CREATOR);

                    break;

                case 10:
                    server_client_id = SafeParcelReader.createString(parcel, _state);
                    break;

                default:
                    // Skip fields this reader does not know
                    SafeParcelReader.skipUnknownField(parcel, _state);
                    break;
            }
        }

        // Verify the record size by comparing the final index with the total size
        SafeParcelReader.ensureAtEnd(parcel, _size);

        // Return the constructed record
        return com.google.android.gms.auth.api.signin.SignInParcels.newGoogleSignInOptions(
                version_code, grant_scopes, _account, useImplicitSignIn, shouldForceAccountSelection
                , allowDriveScope, account_name, _id_token, grantedScopes, server_client_id);
    }

    /**
     * The array slots start null, and a negative size throws NegativeArraySizeException.
     */
    @Override
    public com.google.android.gms.auth.api.signin.GoogleSignInOptions[] newArray(int size)
    {
        return (new com.google.android.gms.auth.api.signin.GoogleSignInOptions[size]);
    }

}

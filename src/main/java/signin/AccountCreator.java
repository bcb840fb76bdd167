/*
 * Rebuilds a GoogleSignInAccount from a SafeParcelable-format Parcel. The object header gives the
 * position where the record ends. The loop then reads field headers up to that position, stores
 * each known field id in a local and skips unknown ids. All locals go to
 * SignInParcels.newGoogleSignInAccount. A repeated id overwrites the earlier value.
 */
package signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountCreator implements Parcelable.Creator<GoogleSignInAccount> {
    public AccountCreator() { }

    @Override
    public GoogleSignInAccount createFromParcel(Parcel parcel) {
        // Unmarshall a record from {@link Parcel}
        int _state, _size = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null here, and 0 for expires_at and version_code. For
        // example, a parcel with only ids 1 and 3 yields a version code and an email, with every
        // other value at its default.
        String id_token = null;
        String email = null;
        String display_name = null;
        String photo_url = null;
        Uri photo_uri = null;
        String server_auth_code = null;
        String obfuscated_id = null;
        ArrayList<Scope> grantedScopes = null;
        String family_name = null;
        String given_name = null;

        long expires_at = 0L;
        int     version_code = 0;

        int idx = 0;

        // Is there a record to unmarshall?
        while (parcel.dataPosition() < _size)
        {
            // The header identifies one field, and the reader chosen below consumes exactly that
            // field, so the position advances to the next header.
            _state = SafeParcelReader.readHeader(parcel);
            idx = (SafeParcelReader.getFieldId(_state));

            // Ids 1 to 12 follow the same order as the factory arguments, so a new field needs
            // both a case here and an argument in the matching place.
            switch (idx)
            {
                case 1:
                    version_code = SafeParcelReader.readInt(parcel, _state);
                    break;

                case 2:
                    id_token = SafeParcelReader.createString(parcel, _state);
                    break;

                case 3:
                    email = SafeParcelReader.createString(parcel, _state);
                    break;

                case 4:
                    display_name = SafeParcelReader.createString(parcel, _state);
                    break;

                case 5:
                    photo_url = SafeParcelReader.createString(parcel, _state);
                    break;

                case 6:
                    // The Uri is a nested Parcelable, rebuilt by Uri.CREATOR from the bytes inside
                    // this field.
                    photo_uri = SafeParcelReader.createParcelable(parcel, _state, Uri.CREATOR);
                    break;

                case 7:
                    server_auth_code = SafeParcelReader.createString(parcel, _state);
                    break;

                case 8:
                    expires_at = SafeParcelReader.readLong(parcel, _state);
                    break;

                case 9:
                    obfuscated_id = SafeParcelReader.createString(parcel, _state);
                    break;

                case 10:
                    // Builds a new list of Scope objects with Scope.CREATOR; the list stays null
                    // when field 10 is absent.
                    grantedScopes = SafeParcelReader.createTypedList(parcel, _state, Scope.CREATOR);
                    break;

                case 11:
                    family_name = SafeParcelReader.createString(parcel, _state);
                    break;

                case 12:
                    given_name = SafeParcelReader.createString(parcel, _state);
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
        return com.google.android.gms.auth.api.signin.SignInParcels.newGoogleSignInAccount(
                version_code, id_token, email, display_name, photo_url, photo_uri,
                server_auth_code, expires_at, obfuscated_id, grantedScopes, family_name, given_name);
    }

    /**
     * Parcelable.Creator needs this for typed arrays; the slots start null, and a negative size
     * throws NegativeArraySizeException.
     */
    @Override
    public GoogleSignInAccount[] newArray(int pagesize) {
        return (new GoogleSignInAccount[pagesize]);
    }
}

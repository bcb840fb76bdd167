/*
 * Holds two nullable strings and two booleans and writes them to a Parcel under ids 2 to 5;
 * nothing uses id 1. SignInCredentialCreator is named as the creator, so the ids it reads must
 * match the ones written here.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A change to a user's profile as sent to the server: two values (ids 2 and 3) and, for each, a
 * flag (ids 4 and 5); ids match SignInCredentialCreator.
 */
@SafeParcelable.Class(creator = "SignInCredentialCreator")
public class SignInCredential extends AbstractSafeParcelable {

    @NonNull
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();
    @SafeParcelable.Field(id = 2, getter = "getPassword")
    @Nullable
    public final String password;
    @SafeParcelable.Field(id = 3, getter = "getIdToken")
    @Nullable
    public final String idToken;
    @SafeParcelable.Field(id = 4, getter = "isForLinking")
    public final boolean forLinking;
    @SafeParcelable.Field(id = 5, getter = "isBinding")
    public final boolean binding;

    @SafeParcelable.Constructor
    public SignInCredential(@SafeParcelable.Param(id = 2) @Nullable String password, @SafeParcelable.Param(id = 3) @Nullable String idToken, @SafeParcelable.Param(id = 4) boolean forLinking, @SafeParcelable.Param(id = 5) boolean binding) {
        this.password = password;
        this.idToken = idToken;
        this.forLinking = forLinking;
        this.binding = binding;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        // Null strings are skipped because writeNull is false, so a parcel may hold only the two
        // flags, and a reader then sees no entry for ids 2 or 3.
        SafeParcelWriter.writeString(parcel, 2, this.password, false);
        SafeParcelWriter.writeString(parcel, 3, this.idToken, false);
        // Booleans are always written, so ids 4 and 5 appear in every parcel, even when false.
        SafeParcelWriter.writeBoolean(parcel, 4, this.forLinking);
        SafeParcelWriter.writeBoolean(parcel, 5, this.binding);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}

package auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A change to a user's profile as sent to the server: two values (ids 2 and 3) and, for each, a
 * flag (ids 4 and 5); ids match SignInCredentialCreator.
 */
@u9.d_2.a_2(creator = "SignInCredentialCreator")
public class SignInCredential extends u9.a_2 {

    @NonNull
    public static final Parcelable.Creator<SignInCredential> CREATOR = new SignInCredentialCreator();
    @u9.d_2.c_2(id = 2, getter = "getPassword")
    @Nullable
    public final String password;
    @u9.d_2.c_2(id = 3, getter = "getIdToken")
    @Nullable
    public final String idToken;
    @u9.d_2.c_2(id = 4, getter = "isForLinking")
    public final boolean forLinking;
    @u9.d_2.c_2(id = 5, getter = "isBinding")
    public final boolean binding;

    @u9.d_2.b_2
    public SignInCredential(@u9.d_2.e_2(id = 2) @Nullable String password, @u9.d_2.e_2(id = 3) @Nullable String idToken, @u9.d_2.e_2(id = 4) boolean forLinking, @u9.d_2.e_2(id = 5) boolean binding) {
        this.password = password;
        this.idToken = idToken;
        this.forLinking = forLinking;
        this.binding = binding;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = u9.c_2.a(parcel);
        u9.c_2.Y(parcel, 2, this.password, false);
        u9.c_2.Y(parcel, 3, this.idToken, false);
        u9.c_2.g(parcel, 4, this.forLinking);
        u9.c_2.g(parcel, 5, this.binding);
        u9.c_2.b(parcel, n);
    }
}

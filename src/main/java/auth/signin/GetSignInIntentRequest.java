/*
 * Describes a sign-in request as three SafeParcelable objects. The outer request nests a
 * PasswordRequestOptions at id 1 and a GoogleIdTokenRequestOptions at id 2, and each class writes
 * its own header and id-tagged fields, so the nested data sits inside the outer object's data.
 * Construction is the only validation: both option objects must be non-null, while the strings and
 * the scope list may be null. Reading back is left to the named Creator classes, which must use
 * the same ids and types.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Parcelable request that starts a sign-in: which credential kinds to offer (passwords, Google ID
 * tokens), the server client id, whether one account may be picked automatically, and a theme.
 * Field ids 1 to 5 match GetSignInIntentRequestCreator.
 */
@SafeParcelable.Class(creator = "GetSignInIntentRequestCreator")
public final class GetSignInIntentRequest extends AbstractSafeParcelable {
    /**
     * Android requires a public static CREATOR field on a Parcelable and finds it by reflection
     * when unparcelling this class.
     */
    @NonNull
    public static final Parcelable.Creator<GetSignInIntentRequest> CREATOR = new GetSignInIntentRequestCreator();

    public final PasswordRequestOptions passwordRequestOptions;
    public final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    @Nullable
    public final String serverClientId;
    public final boolean autoSelectEnabled;
    public final int theme;

    public GetSignInIntentRequest(PasswordRequestOptions passwordRequestOptions, GoogleIdTokenRequestOptions googleIdTokenRequestOptions, @Nullable String serverClientId, boolean autoSelectEnabled, int theme) {
        // checkNotNull throws NullPointerException for a missing option object and otherwise
        // returns it, so both nested writes always have an object to write.
        this.passwordRequestOptions = Preconditions.checkNotNull(passwordRequestOptions);
        this.googleIdTokenRequestOptions = Preconditions.checkNotNull(googleIdTokenRequestOptions);
        this.serverClientId = serverClientId;
        this.autoSelectEnabled = autoSelectEnabled;
        this.theme = theme;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // beginObjectHeader reserves room for this object's length and returns where that room is.
        // finishObjectHeader needs that position back to fill in the length, so every field write
        // must sit between the two calls.
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        // The final false means a null value would be left out of the parcel rather than written
        // as an empty field; the constructor already rules out null here.
        SafeParcelWriter.writeParcelable(parcel, 1, this.passwordRequestOptions, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.googleIdTokenRequestOptions, flags, false);
        // serverClientId is the outer object's only nullable field, and when it is null it is
        // omitted from the parcel.
        SafeParcelWriter.writeString(parcel, 3, this.serverClientId, false);
        // Primitive fields are always written, including false and 0.
        SafeParcelWriter.writeBoolean(parcel, 4, this.autoSelectEnabled);
        SafeParcelWriter.writeInt(parcel, 5, this.theme);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }

    /**
     * Whether saved passwords are offered; id 1.
     */
    public static final class PasswordRequestOptions extends AbstractSafeParcelable {
        @NonNull
        public static final Parcelable.Creator<PasswordRequestOptions> CREATOR = new PasswordRequestOptionsCreator();

        /**
         * Written as field 1 of this nested object, not of the outer request, because ids restart
         * inside each object.
         */
        public final boolean supported;

        public PasswordRequestOptions(boolean supported) {
            this.supported = supported;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            // The nested object gets its own header, so its length is recorded even while it sits
            // inside the outer request.
            int n = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeBoolean(parcel, 1, this.supported);
            SafeParcelWriter.finishObjectHeader(parcel, n);
        }
    }

    /**
     * Whether Google ID tokens are offered and for which server; ids 1 to 7.
     */
    public static final class GoogleIdTokenRequestOptions extends AbstractSafeParcelable {
        @NonNull
        public static final Parcelable.Creator<GoogleIdTokenRequestOptions> CREATOR = new GoogleIdTokenRequestOptionsCreator();

        public final boolean supported;
        @Nullable
        public final String serverClientId;
        @Nullable
        public final String nonce;
        public final boolean filterByAuthorizedAccounts;
        @Nullable
        public final String hostedDomainFilter;
        @Nullable
        public final List<String> serverAuthorizedScopes;
        public final boolean forceCodeForRefreshToken;

        public GoogleIdTokenRequestOptions(boolean supported, @Nullable String serverClientId, @Nullable String nonce, boolean filterByAuthorizedAccounts, @Nullable String hostedDomainFilter, @Nullable List<String> serverAuthorizedScopes, boolean forceCodeForRefreshToken) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.nonce = nonce;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
            this.hostedDomainFilter = hostedDomainFilter;
            this.serverAuthorizedScopes = serverAuthorizedScopes;
            this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        }

        @Override
        public void writeToParcel(@NonNull Parcel parcel, int flags) {
            int n = SafeParcelWriter.beginObjectHeader(parcel);
            // Ids 2, 3, 5 and 6 are nullable and are omitted when null; the three booleans are
            // always present.
            SafeParcelWriter.writeBoolean(parcel, 1, this.supported);
            SafeParcelWriter.writeString(parcel, 2, this.serverClientId, false);
            SafeParcelWriter.writeString(parcel, 3, this.nonce, false);
            SafeParcelWriter.writeBoolean(parcel, 4, this.filterByAuthorizedAccounts);
            SafeParcelWriter.writeString(parcel, 5, this.hostedDomainFilter, false);
            // writeStringList writes the count and then each string. The constructor stores the
            // caller's list without copying it, so changes made to that list before writing show
            // up in the parcel.
            SafeParcelWriter.writeStringList(parcel, 6, this.serverAuthorizedScopes, false);
            SafeParcelWriter.writeBoolean(parcel, 7, this.forceCodeForRefreshToken);
            SafeParcelWriter.finishObjectHeader(parcel, n);
        }
    }
}

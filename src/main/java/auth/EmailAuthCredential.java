/*
 * Email credential that carries a password, a sign-in link or both, with at least one enforced at
 * construction, and reports its sign-in method from which is present. Its five fields are written
 * to a parcel under ids 1 to 5, matching the field annotations, so a creator can rebuild it
 * through the annotated constructor. withSessionInfo changes the instance to store the user's
 * access token and mark it for linking, and copy rebuilds from all five fields, so that state
 * survives a copy.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

@SafeParcelable.Class(creator = "EmailAuthCredentialCreator")
public class EmailAuthCredential extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new EmailAuthCredentialCreator();
    @SafeParcelable.Field(id = 1, getter = "getEmail")
    public String email;
    @SafeParcelable.Field(id = 2, getter = "getPassword")
    @Nullable
    public String password;
    @SafeParcelable.Field(id = 3, getter = "getSignInLink")
    @Nullable
    public final String signInLink;
    @SafeParcelable.Field(id = 4, getter = "getCachedState")
    @Nullable
    public String cachedState;
    @SafeParcelable.Field(id = 5, getter = "isForLinking")
    public boolean forLinking;

    @NonNull
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final String getPassword() {
        return this.password;
    }

    @Override
    @NonNull
    public String getSignInMethod() {
        // An empty or null password selects "emailLink"; e.g. a credential built from an email and
        // a link with a null password reports "emailLink", while any non-empty password reports
        // "password" even when a link is also set.
        return TextUtils.isEmpty(this.password) ? "emailLink" : "password";
    }

    @Override
    @NonNull
    public String getProviderId() {
        return "password";
    }

    @Override
    @NonNull
    public final AuthCredential copy() {
       return new EmailAuthCredential(this.email, this.password, this.signInLink, this.cachedState, this.forLinking);
    }

    public static boolean isEmailLink(@NonNull String emailLink) {
        if (TextUtils.isEmpty(emailLink)) {
            return false;
        }
        // Empty input returns false before any parsing; otherwise the link counts only if it
        // parses and its operation code equals 4.
        ActionCodeUrl actionCodeUrl = ActionCodeUrl.parseLink(emailLink);
        return (actionCodeUrl != null && actionCodeUrl.getOperation() == 4);
    }

    @Nullable
    public final String getSignInLink() {
        return this.signInLink;
    }

    public final boolean hasSignInLink() {
        return !TextUtils.isEmpty(this.signInLink);
    }

    public final boolean isForLinking() {
        return this.forLinking;
    }

    @Nullable
    public final String getCachedState() {
        return this.cachedState;
    }

    @NonNull
    public final EmailAuthCredential withSessionInfo(@NonNull AuthUser authUser) {
        // Changes this object rather than a copy and returns it, so every holder of the same
        // reference sees the token and the linking flag.
        this.cachedState = authUser.getAccessToken();
        this.forLinking = true;
        return this;
    }

    @SafeParcelable.Constructor
    public EmailAuthCredential(@SafeParcelable.Param(id = 1) String email, @SafeParcelable.Param(id = 2) @Nullable String password, @SafeParcelable.Param(id = 3) @Nullable String signInLink, @SafeParcelable.Param(id = 4) @Nullable String cachedState, @SafeParcelable.Param(id = 5) boolean forLinking) {
        this.email = Preconditions.checkNotEmpty(email);
        // At least one of password and link must be non-empty; e.g. a null password with an empty
        // link throws, while either value alone passes.
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(signInLink)) {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
        } else {
            this.password = password;
            this.signInLink = signInLink;
            this.cachedState = cachedState;
            this.forLinking = forLinking;
        }
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null password, link or cached state is left out of the parcel,
        // and the reader keeps its own default for that id.
        SafeParcelWriter.writeString(parcel, 1, this.email, false);
        SafeParcelWriter.writeString(parcel, 2, this.password, false);
        SafeParcelWriter.writeString(parcel, 3, this.signInLink, false);
        SafeParcelWriter.writeString(parcel, 4, this.cachedState, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.forLinking);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}

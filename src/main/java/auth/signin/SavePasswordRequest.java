/*
 * Describes a request to save a password, made of a required SignInPassword, an optional session
 * id and a theme, sent through a parcel as fields 1 to 3. A Builder collects the values, and build
 * passes them to the constructor, which is where the password is checked. toBuilder turns an
 * existing request back into a Builder.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

@SafeParcelable.Class(creator = "SavePasswordRequestCreator")
public class SavePasswordRequest extends AbstractSafeParcelable{

    public static final class Builder {
        /**
         * Left unchecked until build, so a builder with no password fails only when build runs the
         * constructor.
         */
        public com.google.android.gms.auth.api.identity.SignInPassword  signInPassword;
        @Nullable
        public String  sessionId;
        public int  theme;

        @NonNull
        public SavePasswordRequest build() {
            // The theme defaults to 0 and sessionId to null when their setters were not called.
            return new SavePasswordRequest(signInPassword,sessionId,theme);
        }

        @NonNull
        public SavePasswordRequest.Builder setSignInPassword(@NonNull com.google.android.gms.auth.api.identity.SignInPassword  signInPassword) {
            this.signInPassword = signInPassword;
            return this;
        }

        @NonNull
        public final SavePasswordRequest.Builder setSessionId(@NonNull String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @NonNull
        public final SavePasswordRequest.Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }
    }

    @NonNull
    public static final Parcelable.Creator<SavePasswordRequest> CREATOR = new SaveAccountLinkingTokenResultCreator();

    @SafeParcelable.Field(getter = "getSignInPassword", id = 1)
    public final com.google.android.gms.auth.api.identity.SignInPassword  signInPassword;

    @Nullable
    @SafeParcelable.Field(getter = "getSessionId", id = 2)
    public final String  sessionId;

    @SafeParcelable.Field(getter = "getTheme", id = 3)
    public final int theme;

    @NonNull
    public static SavePasswordRequest.Builder builder() {
        return new SavePasswordRequest.Builder();
    }

    @NonNull
    public static SavePasswordRequest.Builder toBuilder(@NonNull SavePasswordRequest savePasswordRequest) {
        // Throws NullPointerException on a null request before any field is read.
        Preconditions.checkNotNull(savePasswordRequest);
        Builder builder=new Builder();
        builder.setSignInPassword(savePasswordRequest.getSignInPassword());
        builder.setTheme(savePasswordRequest.theme);
        // Copying only a non-null session id otherwise leaves the builder at its null default, so
        // the copy matches the source in both cases.
        String sessionId = savePasswordRequest.sessionId;
        if (sessionId != null) {
            builder.setSessionId(savePasswordRequest.sessionId);
        }
        return builder;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof SavePasswordRequest)) {
            return false;
        } else {
            SavePasswordRequest savePasswordRequest = (SavePasswordRequest) other;
            // Compares all three fields, and two null session ids count as equal through
            // Objects.equal.
            return Objects.equal(signInPassword,savePasswordRequest.signInPassword) && Objects.equal(sessionId ,savePasswordRequest.sessionId) && theme == savePasswordRequest.theme;
        }
    }

    @Override
    public int hashCode() {
        // The theme is compared in equals but not hashed. Equal requests still hash alike, while
        // requests that differ only in theme share a hash.
        return Objects.hashCode(signInPassword,sessionId);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The flags value i is passed on to the nested SignInPassword. Ids 1 to 3 must match the
        // constructor's Param ids for the generated creator to rebuild the request.
        SafeParcelWriter.writeParcelable(parcel, 1, getSignInPassword(), i, false);
        SafeParcelWriter.writeString(parcel, 2, sessionId, false);
        SafeParcelWriter.writeInt(parcel, 3, theme);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @NonNull
    public com.google.android.gms.auth.api.identity.SignInPassword  getSignInPassword() {
        return signInPassword;
    }


    @SafeParcelable.Constructor
    public SavePasswordRequest(@SafeParcelable.Param(id = 1) com.google.android.gms.auth.api.identity.SignInPassword signInPassword, @Nullable @SafeParcelable.Param(id = 2) String sessionId, @SafeParcelable.Param(id = 3) int theme) {
        // Preconditions.checkNotNull throws NullPointerException for a null password, and this is
        // the only check made on the three values.
        this.signInPassword = Preconditions.checkNotNull(signInPassword);
        this.sessionId = sessionId;
        this.theme = theme;
    }
}

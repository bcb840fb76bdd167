/*
 * Carries a sign-in intent request made of a required server client id, an optional hosted-domain
 * filter, session id and nonce, a verified-phone-number flag and a theme, and serializes them as
 * safe-parcel fields 1 to 6. Callers fill a Builder and call build, which runs the checking
 * constructor, while toBuilder copies an existing request back into a Builder for editing. The
 * session id is the only non-final field and is left out of equals and hashCode, so it has no
 * effect on identity.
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

@SafeParcelable.Class(creator = "GetSignInIntentRequestCreator")
public class GetSignInIntentRequest2 extends AbstractSafeParcelable{
    @NonNull
    public static final Parcelable.Creator<GetSignInIntentRequest2> CREATOR = new BeginSignInRequestCreator();

    @SafeParcelable.Field(getter = "getServerClientId", id = 1)
    public final String serverClientId;

    @Nullable
    @SafeParcelable.Field(getter = "getHostedDomainFilter", id = 2)
    public final String hostedDomainFilter;

    @Nullable
    @SafeParcelable.Field(getter = "getSessionId", id = 3)
    public String sessionId;

    @Nullable
    @SafeParcelable.Field(getter = "getNonce", id = 4)
    public final String nonce;

    @SafeParcelable.Field(getter = "requestVerifiedPhoneNumber", id = 5)
    public final boolean requestVerifiedPhoneNumber;

    @SafeParcelable.Field(getter = "getTheme", id = 6)
    public final int theme;

    @NonNull
    public static GetSignInIntentRequest2.Builder toBuilder(@NonNull GetSignInIntentRequest2 beginSignInRequest) {
        // Fails fast with NullPointerException on a null request, before any getter is called.
        Preconditions.checkNotNull(beginSignInRequest);
        GetSignInIntentRequest2.Builder builder = builder();
        builder.setServerClientId(beginSignInRequest.getServerClientId());
        builder.setNonce(beginSignInRequest.getNonce());
        builder.setHostedDomainFilter(beginSignInRequest.getHostedDomainFilter());
        builder.setRequestVerifiedPhoneNumber(beginSignInRequest.requestVerifiedPhoneNumber);
        builder.setTheme(beginSignInRequest.theme);
        // The builder's sessionId already starts as null, so copying only a non-null value gives
        // the same result either way, and a null session id in the source stays null in the copy.
        String sessionId = beginSignInRequest.sessionId;
        if (sessionId != null) {
            builder.setSessionId(sessionId);
        }
        return builder;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof GetSignInIntentRequest2)) {
            return false;
        }
        GetSignInIntentRequest2 beginSignInRequest = (GetSignInIntentRequest2) obj;
        // Any of the three strings may be null. Objects.equal treats two nulls as equal, so two
        // requests that both lack a nonce still match on that field.
        return Objects.equal(serverClientId, beginSignInRequest.serverClientId) && Objects.equal(nonce, beginSignInRequest.nonce) && Objects.equal(hostedDomainFilter, beginSignInRequest.hostedDomainFilter) && Objects.equal(Boolean.valueOf(requestVerifiedPhoneNumber), Boolean.valueOf(beginSignInRequest.requestVerifiedPhoneNumber)) && theme == beginSignInRequest.theme;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal requests always get equal
        // hashes. The order of the arguments changes the hash value but not that contract.
        return Objects.hashCode(serverClientId,hostedDomainFilter,nonce,Boolean.valueOf(requestVerifiedPhoneNumber),theme);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 1 to 6 must line up with the Param ids on the constructor, because the generated
        // creator maps each id it reads back to that parameter. With writeNull false, a null
        // optional string is left out of the parcel entirely.
        SafeParcelWriter.writeString(parcel, 1, getServerClientId(), false);
        SafeParcelWriter.writeString(parcel, 2, getHostedDomainFilter(), false);
        SafeParcelWriter.writeString(parcel, 3, sessionId, false);
        SafeParcelWriter.writeString(parcel, 4, getNonce(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, requestVerifiedPhoneNumber);
        SafeParcelWriter.writeInt(parcel, 6, theme);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @NonNull
    public static GetSignInIntentRequest2.Builder builder() {
        return new GetSignInIntentRequest2.Builder();
    }

    @Nullable
    public String getHostedDomainFilter() {
        return hostedDomainFilter;
    }

    @Nullable
    public String getNonce() {
        return nonce;
    }

    @NonNull
    public String getServerClientId() {
        return serverClientId;
    }



    public static final class Builder
    {
        @Nullable
        public String hostedDomainFilter;
        @Nullable
        public String nonce;
        /**
         * Starts as null, so build throws NullPointerException through the constructor unless
         * setServerClientId was called first.
         */
        public String serverClientId;
        @Nullable
        public String sessionId;
        /**
         * requestVerifiedPhoneNumber defaults to false and theme defaults to 0 when their setters
         * are not called.
         */
        public boolean requestVerifiedPhoneNumber;
        public int theme;

        @NonNull
        public GetSignInIntentRequest2 build() {
            return new GetSignInIntentRequest2(this.serverClientId, this.hostedDomainFilter, this.sessionId, this.nonce, this.requestVerifiedPhoneNumber, this.theme);
        }

        @NonNull
        public GetSignInIntentRequest2.Builder setServerClientId(@NonNull String serverClientId) {
            // Checked here as well as in the constructor, so a null id fails at the call that
            // passed it rather than later at build.
            this.serverClientId = Preconditions.checkNotNull(serverClientId);
            return this;
        }

        @NonNull
        public GetSignInIntentRequest2.Builder setHostedDomainFilter(@Nullable String hostedDomainFilter) {
            this.hostedDomainFilter = hostedDomainFilter;
            return this;
        }

        @NonNull
        public GetSignInIntentRequest2.Builder setNonce(@Nullable String nonce) {
            this.nonce = nonce;
            return this;
        }

        @NonNull
        public final GetSignInIntentRequest2.Builder setRequestVerifiedPhoneNumber(boolean requestVerifiedPhoneNumber) {
            this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
            return this;
        }

        @NonNull
        public final GetSignInIntentRequest2.Builder setSessionId(@Nullable String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        @NonNull
        public final GetSignInIntentRequest2.Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }
    }


    /**
     * Used both by build and by the generated creator when reading a parcel. Only serverClientId
     * is checked, so the nullable fields and any theme value are stored unchanged.
     */
    @SafeParcelable.Constructor
    public GetSignInIntentRequest2(@SafeParcelable.Param(id = 1)  String serverClientId, @Nullable @SafeParcelable.Param(id = 2) String hostedDomainFilter, @Nullable @SafeParcelable.Param(id = 3) String sessionId, @Nullable @SafeParcelable.Param(id = 4) String nonce, @SafeParcelable.Param(id = 5) boolean requestVerifiedPhoneNumber, @SafeParcelable.Param(id = 6) int theme) {
        Preconditions.checkNotNull(serverClientId);
        this.serverClientId = serverClientId;
        this.hostedDomainFilter = hostedDomainFilter;
        this.sessionId = sessionId;
        this.nonce = nonce;
        this.requestVerifiedPhoneNumber = requestVerifiedPhoneNumber;
        this.theme = theme;
    }

}

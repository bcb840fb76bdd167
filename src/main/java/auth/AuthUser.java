package auth;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.internal.firebase_auth_api.ko_2;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Base user type whose account operations all resolve the FirebaseAuth instance bound to
 * getFirebaseApp(), so a user acts only through its own app.
 */
public abstract class AuthUser extends AbstractSafeParcelable implements UserInfo {


    @NonNull
    public kb.m_2<Void> delete() {
        // Deletion goes through the owning app's FirebaseAuth, not the default instance.
        return FirebaseAuth.getInstance(getFirebaseApp()).X(this);
    }

    @Override
    @Nullable
    public abstract Uri getPhotoUrl();

    @Nullable
    public abstract String getTenantId();


    /**
     * Returns the user's ID token; {@code forceRefresh} is passed on to {@link FirebaseAuth}.
     */
    @NonNull
    public kb.m_2<GetTokenResult> getIdToken(boolean forceRefresh) {
        return FirebaseAuth.getInstance(getFirebaseApp()).Z(this, forceRefresh);
    }

    @Nullable
    public abstract UserMetadata getMetadata();

    @NonNull
    public abstract AuthProviderSession getMultiFactor();

    @NonNull
    public abstract ko_2 getProtoData();

    public abstract void setProtoData(@NonNull ko_2 protoData);

    public abstract void setProviderData(@NonNull List providerData);

    @NonNull
    public abstract List<? extends UserInfo> getProviderData();

    /**
     * Links the user account with the given credential.
     *
     * @throws NullPointerException if the credential is {@code null}
     */
    @NonNull
    public kb.m_2<SignInResult> linkWithCredential(@NonNull AuthCredential credential) {
        // Rejects a null credential before any auth call is made.
        Preconditions.checkNotNull(credential);
        return FirebaseAuth.getInstance(getFirebaseApp()).a0(this, credential);
    }

    /**
     * Re-authenticates the user with the given credential.
     *
     * @throws NullPointerException if the credential is {@code null}
     */
    @NonNull
    public kb.m_2<Void> reauthenticate(@NonNull AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        return FirebaseAuth.getInstance(getFirebaseApp()).b0(this, credential);
    }

    /**
     * Re-authenticates the user with the given credential and returns the sign-in result.
     *
     * @throws NullPointerException if the credential is {@code null}
     */
    @NonNull
    public kb.m_2<SignInResult> reauthenticateAndRetrieveData(@NonNull AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        return FirebaseAuth.getInstance(getFirebaseApp()).c0(this, credential);
    }

    @NonNull
    public kb.m_2<Void> sendEmailVerification() {
        FirebaseAuth instance = FirebaseAuth.getInstance(getFirebaseApp());
        // The callback is given the same auth instance that sends the verification.
        return instance.d0(this, new SignInCallback(instance));
    }

    // Fetches a cached ID token first, then continues with the reload.
    @NonNull
    public kb.m_2<Void> reload() {
        // The token is read without forcing a refresh; the reload step only runs after that token
        // task completes.
        return FirebaseAuth.getInstance(getFirebaseApp()).Z(this, false).p(new TokenRefreshFunction(this));
    }


    @NonNull
    public kb.m_2<Void> sendEmailVerification(@NonNull ActionCodeSettings actionCodeSettings) {
        // Fetches a cached ID token first, because the continuation needs a token to send the
        // verification.
        return FirebaseAuth.getInstance(getFirebaseApp()).Z(this,false).p(new EmailVerificationContinuation(this, actionCodeSettings));
    }

    @NonNull
    public kb.m_2<SignInResult> linkWithProvider(@NonNull Activity activity, @NonNull ActivityLifecycleHandler provider) {
        // Both activity and provider are checked for null before the provider flow starts.
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(provider);
        return FirebaseAuth.getInstance(getFirebaseApp()).g0(activity , provider, this);
    }

    @NonNull
    public kb.m_2<SignInResult> reauthenticateWithProvider(@NonNull Activity activity, @NonNull ActivityLifecycleHandler provider) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(provider);
        return FirebaseAuth.getInstance(getFirebaseApp()).h0(activity , provider, this);
    }


    @NonNull
    public kb.m_2<SignInResult> linkWithEmailLink(@NonNull String emailLink) {
        // Unlike the credential checks, this one checks a string, so an empty link is refused as
        // well as null.
        Preconditions.checkNotEmpty(emailLink);
        return FirebaseAuth.getInstance(getFirebaseApp()).j0(this, emailLink);
    }

    /**
     * Updates the email address of the user.
     *
     * @param email the new email address, which must not be empty
     */
    @NonNull
    public kb.m_2<Void> updateEmail(@NonNull String email) {
        // The string check runs before the auth instance is resolved, so a bad email never reaches
        // the update call.
        Preconditions.checkNotEmpty(email);
        return FirebaseAuth.getInstance(getFirebaseApp()).k0(this , email);
    }

    /**
     * Updates the password for the user.
     *
     * @param password the new password, which must not be empty
     */
    @NonNull
    public kb.m_2<Void> updatePassword(@NonNull String password) {
        Preconditions.checkNotEmpty(password);
        return FirebaseAuth.getInstance(getFirebaseApp()).l0(this , password);
    }

    @NonNull
    public kb.m_2<Void> updateProfile(@NonNull PhoneAuthCredential phoneAuthCredential) {
        // No null check here, unlike updatePhoneNumber; the credential goes through unchecked.
        return FirebaseAuth.getInstance(getFirebaseApp()).m0(this, phoneAuthCredential);
    }

    /**
     * Updates the phone number of the user.
     *
     * @throws NullPointerException if the credential is {@code null}
     */
    @NonNull
    public kb.m_2<Void> updatePhoneNumber(@NonNull SignInCredential credential) {
        Preconditions.checkNotNull(credential);
        return  FirebaseAuth.getInstance(getFirebaseApp()).n0(this , credential);
    }

    /**
     * A helper method to call verifyBeforeUpdateEmail without actionCodeSettings.
     *
     */
    @NonNull
    public kb.m_2<Void> verifyBeforeUpdateEmail(@NonNull String newEmail) {
        // Passes null settings, which the two-argument overload accepts as optional.
        return verifyBeforeUpdateEmail(newEmail , null);
    }

    /**
     * Sends a verification link for setting the new user email.
     *
     * @param newEmail the new user email
     * @param actionCodeSettings optional {@link ActionCodeSettings} for the link
     */
    @NonNull
    public kb.m_2<Void> verifyBeforeUpdateEmail(@NonNull String newEmail, @Nullable ActionCodeSettings actionCodeSettings) {

        // The new email and settings reach the request only after an unforced token fetch
        // succeeds.
        return FirebaseAuth.getInstance(getFirebaseApp()).Z(this, false).p(new EmailLinkContinuation(this, newEmail, actionCodeSettings));
    }

    @NonNull
    public abstract xd.f_2 getFirebaseApp();

    public abstract boolean isAnonymous();

    /**
     * Implementations return a new AuthUser rather than this one.
     */
    @NonNull
    public abstract AuthUser copy();

    @NonNull
    public abstract AuthUser withProviderData(@NonNull List providerData);

    @Override
    @Nullable
    public abstract String getDisplayName();

    @Override
    @Nullable
    public abstract String getEmail();

    @Override
    @Nullable
    public abstract String getPhoneNumber();

    @NonNull
    public abstract String getAccessToken();

    @NonNull
    public abstract String getRefreshToken();

    @Nullable
    public abstract List getEnrolledFactors();

    @NonNull
    @Override
    public abstract String getProviderId();

    @NonNull
    @Override
    public abstract String getUid();




}

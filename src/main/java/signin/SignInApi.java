/*
 * Declares the sign-in operations on a GoogleApiClient. It covers starting sign-in as a pending
 * result or as an Intent to launch, decoding a SignInResult from a returned Intent that may give
 * null, signing out and revoking access; each pending result finishes with a Status.
 */
package signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SignInApi
{
    @NonNull String ACCOUNT_KEY = "signInAccount";

    @NonNull PendingResult<SignInResult> signIn(@NonNull GoogleApiClient google_api_client);

    @NonNull Intent getSignInIntent(@NonNull GoogleApiClient google_api_client);

    @Nullable SignInResult getSignInResultFromIntent(@NonNull Intent intent_data);

    @NonNull PendingResult<Status> signOut(@NonNull GoogleApiClient client);

    @NonNull PendingResult<Status> revokeAccess(@NonNull GoogleApiClient client);
}

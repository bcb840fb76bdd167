/*
 * Google Sign-In client built on GoogleApi. Each operation first resolves which sign-in variant
 * the device supports. It then calls UserCodeReport, either through a variant-specific intent
 * builder or with a flag that is true only for variant 3. The resolved variant is cached in the
 * static sVariant, so the first check decides for every later instance. Pending results become
 * Tasks through PendingResultUtil.
 */
package signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.dynamite.DynamiteModule;

import visibility.Hidden;

import androidx.annotation.NonNull;

import signinsupport.UserCodeReport;

import com.google.android.gms.common.internal.PendingResultUtil;

import com.google.android.gms.auth.api.Auth;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class SignInClient extends GoogleApi<GoogleSignInOptions>
{
    // 1 = not resolved yet, 2 = basic, 3 = fallback module present, 4 = services available
    @Hidden
    public static int sVariant;
    public static final AccountExtractor sAccountExtractor;

    /**
     * Both constructors bind to Auth.GOOGLE_SIGN_IN_API with the given options, and
     * ApiExceptionMapper maps failed statuses to exceptions.
     */
    public SignInClient(@NonNull Context context, GoogleSignInOptions options)
    {
        super(context, Auth.GOOGLE_SIGN_IN_API, options, new ApiExceptionMapper());
    }

    public SignInClient(@NonNull Activity activity, GoogleSignInOptions options) {
        super(activity, Auth.GOOGLE_SIGN_IN_API, options, new ApiExceptionMapper());

    }

    @NonNull
    public Intent getSignInIntent()
    {
        Context context = getApplicationContext();

        // Variant 3 gives the extended intent and 4 the full intent; 0 throws
        // NullPointerException, and any other value, such as 2, gets the basic intent.
        switch (resolveSignInVariant()) {
            case 0:
                throw new NullPointerException();

            default:
                return UserCodeReport.buildBasicSignInIntent(context, getApiOptions());

            case 3:
                return UserCodeReport.buildExtendedSignInIntent(context, getApiOptions());

            case 4:
                return UserCodeReport.buildFullSignInIntent(context, getApiOptions());
        }
    }

    @NonNull
    public Task<Void> revokeAccess()
    {
        GoogleApiClient _api_client = asGoogleApiClient();

        // The flag is true only when the resolved variant is 3. For example, with Play services
        // available the variant is 4, so false is passed.
        PendingResult<Status> _pending_state =
                UserCodeReport.revokeAccess(
                        _api_client, getApplicationContext(), (resolveSignInVariant() == SignInMetadata.VARIANT_FULL));

        return PendingResultUtil.toVoidTask(_pending_state);
    }

    @NonNull
    public Task<GoogleSignInAccount> silentSignIn()
    {
        GoogleApiClient _api_client = asGoogleApiClient();
        Context context = getApplicationContext();

        PendingResult<SignInResult> _pending_state =
                UserCodeReport.silentSignIn(
                        _api_client, context, getApiOptions(), resolveSignInVariant() == SignInMetadata.VARIANT_FULL);

        // sAccountExtractor maps the SignInResult to its account, so the Task yields a
        // GoogleSignInAccount.
        return PendingResultUtil.toTask(_pending_state, sAccountExtractor);
    }

    /**
     * Returns the cached sVariant unless it is 1. In that case it runs the checks once and stores
     * 4, 3 or 2, so later calls from any instance skip the checks.
     */
    public final synchronized int resolveSignInVariant() {
        int variant = sVariant;
        if (variant == 1) {
            Context context = getApplicationContext();
            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();

            // Requires at least the given Play services version; a result of 0,
            // ConnectionResult.SUCCESS, selects variant 4.
            int i = instance.isGooglePlayServicesAvailable(context, 12451000);
            if (i == 0) {
                sVariant = 4;

                return 4;
            } else if (instance.getErrorResolutionIntent(context, i, null) == null
                    && DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback")
                    != 0) {
                // Variant 3 needs two things: the error has no resolution intent, and a local
                // fallback module reports a nonzero version.
                sVariant = 3;

                return 3;
            } else {
                // Every other case, including an error the user can resolve, falls back to variant
                // 2.
                sVariant = 2;

                return 2;
            }
        }

        return variant;
    }

    @NonNull
    public Task<Void> signOut()
    {
        GoogleApiClient _api_client = asGoogleApiClient();

        PendingResult<Status> _pending_state =
                UserCodeReport.signOut(
                        _api_client, getApplicationContext(), resolveSignInVariant() == SignInMetadata.VARIANT_FULL);

        return PendingResultUtil.toVoidTask(_pending_state);
    }

    static  {
        sAccountExtractor = new AccountExtractor();
    }

    static
    {
        sVariant = 1;
    }
}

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

import apiutil.ApiUtils;

import auth.AuthDataInfo;

import app.play.GoogleApiAvailability;

import com.google.android.gms.tasks.Task;

import api.GoogleApi;
import api.GoogleApiClient;
import api.PendingOperation;
import api.PendingResult;

import apisupport.DefaultApiSettings;

/**
 * Sign-in client whose sign-in path is chosen once per process and cached in sVariant.
 */
public class SignInClient extends GoogleApi<GoogleSignInOptions>
{
    // 1 = not resolved yet, 2 = basic, 3 = fallback module present, 4 = services available
    @Hidden
    public static int sVariant;
    /**
     * Shared extractor that maps a SignInResult to its account for Task conversion.
     */
    public static final AccountExtractor sAccountExtractor;

    public SignInClient(@NonNull Context context, GoogleSignInOptions options)
    {
        super(context, AuthDataInfo.API, options, new DefaultApiSettings());
    }

    public SignInClient(@NonNull Activity activity, GoogleSignInOptions options) {
        super(activity, AuthDataInfo.API, options, new DefaultApiSettings());

    }

    @NonNull
    public Intent getSignInIntent()
    {
        Context context = getContext();

        // Case 0 is unreachable because resolveSignInVariant only returns 1 to 4, so 2 takes the
        // default branch.
        switch (resolveSignInVariant()) {
            case 0:
                throw new NullPointerException();

            default:
                return UserCodeReport.buildBasicSignInIntent(context, getOptions());

            case 3:
                return UserCodeReport.buildExtendedSignInIntent(context, getOptions());

            case 4:
                return UserCodeReport.buildFullSignInIntent(context, getOptions());
        }
    }

    @NonNull
    public Task<Void> revokeAccess()
    {
        GoogleApiClient _api_client = asGoogleApiClient();

        PendingOperation<Status> _pending_state =
                UserCodeReport.revokeAccess(
                        _api_client, getContext(), (resolveSignInVariant() == SignInMetadata.VARIANT_FULL));

        return ApiUtils.toVoidTask(_pending_state);
    }

    @NonNull
    public Task<GoogleSignInAccount> silentSignIn()
    {
        GoogleApiClient _api_client = asGoogleApiClient();
        Context context = getContext();

        PendingResult<SignInResult> _pending_state =
                UserCodeReport.silentSignIn(
                        _api_client, context, getOptions(), resolveSignInVariant() == SignInMetadata.VARIANT_FULL);

        return ApiUtils.toTask(_pending_state, sAccountExtractor);
    }

    /**
     * Synchronized so that concurrent callers resolve sVariant once and agree on the result.
     */
    public final synchronized int resolveSignInVariant() {
        int variant = sVariant;
        // 1 means unresolved; any other cached value is returned without checking again.
        if (variant == 1) {
            Context context = getContext();
            GoogleApiAvailability instance = GoogleApiAvailability.getInstance();

            // A result of 0 means services are available at or above the given minimum version.
            int i = instance.isGooglePlayServicesAvailable(context, 12451000);
            if (i == 0) {
                sVariant = 4;

                return 4;
            } else if (instance.getErrorResolutionIntent(context, i, null) == null
                    && DynamiteModule.a(context, "com.google.android.gms.auth.api.fallback")
                    != 0) {
                sVariant = 3;

                return 3;
            } else {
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

        PendingOperation<Status> _pending_state =
                UserCodeReport.signOut(
                        _api_client, getContext(), resolveSignInVariant() == SignInMetadata.VARIANT_FULL);

        return ApiUtils.toVoidTask(_pending_state);
    }

    static  {
        sAccountExtractor = new AccountExtractor();
    }

    static
    {
        // Starts unresolved so that the first call to resolveSignInVariant performs detection.
        sVariant = 1;
    }
}

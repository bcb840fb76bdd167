// Stand-in: play-services-auth's Google sign-in helpers, handing on to the served ones: the sign-in
// intents, sign-out and revoke through the API client. Silent sign-in answers from the account
// stored on this device (GoogleSignIn.getLastSignedInAccount), since no sign-in service is here.
package signinsupport;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.zbm;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import signin.SignInResult;

public final class UserCodeReport {
    private UserCodeReport() {
    }

    public static Intent buildBasicSignInIntent(Context context, GoogleSignInOptions options) {
        return zbm.zbc(context, options);
    }

    public static Intent buildExtendedSignInIntent(Context context, GoogleSignInOptions options) {
        return zbm.zba(context, options);
    }

    public static Intent buildFullSignInIntent(Context context, GoogleSignInOptions options) {
        return zbm.zbb(context, options);
    }

    @SuppressWarnings("unchecked")
    public static PendingResult<Status> signOut(GoogleApiClient client, Context context, boolean fullVariant) {
        return zbm.zbf(client, context, fullVariant);
    }

    @SuppressWarnings("unchecked")
    public static PendingResult<Status> revokeAccess(GoogleApiClient client, Context context, boolean fullVariant) {
        return zbm.zbg(client, context, fullVariant);
    }

    public static PendingResult<SignInResult> silentSignIn(GoogleApiClient client, Context context, GoogleSignInOptions options, boolean fullVariant) {
        // options and fullVariant are not read, and the stored account is returned without
        // checking its scopes or expiry, whereas the served silent sign-in checks them before
        // reusing it.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) {
            return PendingResults.immediateFailedResult(new SignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_REQUIRED)), client);
        }
        return PendingResults.immediatePendingResult(new SignInResult(account, Status.RESULT_SUCCESS), client);
    }
}

/*
 * Converts a finished sign-in Result into its GoogleSignInAccount, possibly null, for
 * PendingResultUtil task conversion; any other Result type throws ClassCastException.
 */
package signin;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.PendingResultUtil;

public final class AccountExtractor implements PendingResultUtil.ResultConverter {
    public AccountExtractor() { }

    @Override
    public @Nullable Object convert(Result result) {
        return ((SignInResult) result).getSignInAccount();
    }
}

package signin;

import androidx.annotation.Nullable;

import api.ApiResult;

import apiutil.ApiUtils;

/**
 * Pulls the account out of a sign-in result; the result may be null on failure.
 */
public final class AccountExtractor implements ApiUtils.Extractor {
    public AccountExtractor() { }

    @Override
    public @Nullable Object extract(ApiResult result) {
        // Throws ClassCastException for results that are not SignInResult.
        return ((SignInResult) result).getSignInAccount();
    }
}

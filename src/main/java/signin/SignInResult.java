package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Result;

/**
 * The result of a sign-in call. Contains the corresponding status and,
 * where available, a {@link GoogleSignInAccount}.
 */
public class SignInResult implements Result
{
    /**
     * Never null when built through the constructor, because isSuccess dereferences it.
     */
    public Status status;

    public @Nullable GoogleSignInAccount account;


    /**
     * Constructs a SignInResult, associating the given {@link GoogleSignInAccount} with the
     * given Status. Use a null account if the account is not available or the status is a failure.
     */
    public SignInResult(@Nullable GoogleSignInAccount account, final @NonNull Status status) {
        this.account = account;
        this.status = status;
    }

    /**
     * Returns the account, or null if none was given.
     */
    @Nullable public GoogleSignInAccount getSignInAccount() { return account; }

    /**
     * Throws if status was set to null after construction.
     */
    public boolean isSuccess() { return status.isSuccess(); }
    @Override
    public @NonNull Status getStatus() { return status; }
}

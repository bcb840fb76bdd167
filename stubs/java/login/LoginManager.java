// Stand-in: the Facebook SDK's LoginManager (package login in the tree; not served). A login checks
// what the user entered on the stand-in login page (facebook.FacebookAccounts.enter) against the
// in-memory accounts: the right password succeeds with the asked permissions granted, a wrong one
// fails, no entry or no such account cancels. The answer goes, on the main thread, to the callback
// registered by then (the app registers it right after asking to log in).
package login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import facebook.AccessToken;
import facebook.CallbackManager;
import facebook.FacebookAccounts;
import facebook.FacebookCallback;
import facebook.FacebookException;

import java.util.Collection;
import java.util.LinkedHashSet;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // The callback manager is ignored; the SDK delivers results through it from
        // onActivityResult.
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final String email = FacebookAccounts.enteredEmail();
        final String password = FacebookAccounts.enteredPassword();
        // Answers without opening a login activity, unlike the SDK, and grants every asked
        // permission; with no callback yet registered the result is dropped.
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> cb = callback;
            if (cb == null) {
                return;
            }
            FacebookAccounts.Account account = FacebookAccounts.find(email);
            if (account == null) {
                cb.onCancel();
            } else if (!account.password.equals(password)) {
                cb.onError(new FacebookException("Incorrect password."));
            } else {
                AccessToken token = new AccessToken(FacebookAccounts.issueToken(account), account.id);
                AccessToken.setCurrentAccessToken(token);
                cb.onSuccess(new LoginResult(token, new LinkedHashSet<>(permissions)));
            }
        });
    }
}

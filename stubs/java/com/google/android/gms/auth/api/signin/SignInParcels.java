// Stand-in: public access to play-services-auth's package-private constructors of GoogleSignInAccount,
// GoogleSignInOptions and SignInAccount (their creators' constructors), for the tree's own creators.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

public final class SignInParcels {
    private SignInParcels() {
    }

    public static GoogleSignInAccount newGoogleSignInAccount(int versionCode, String id, String idToken, String email,
            String displayName, Uri photoUrl, String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier,
            List<Scope> grantedScopes, String givenName, String familyName) {
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    public static GoogleSignInOptions newGoogleSignInOptions(int versionCode, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, ArrayList<? extends GoogleSignInOptionsExtensionParcelable> extensions, String logSessionId) {
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested,
                forceCodeForRefreshToken, serverClientId, hostedDomain,
                extensions == null ? null : new ArrayList<GoogleSignInOptionsExtensionParcelable>(extensions), logSessionId);
    }

    public static SignInAccount newSignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        return new SignInAccount(email, googleSignInAccount, userId);
    }
}

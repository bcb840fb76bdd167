// Stand-in: the Google sign-in service (a host). Keeps its accounts in memory, each with the one ID
// token the service gives it. pick(account) is what the account picker of the sign-in intent returns
// when the user picks that account; FirebaseAuth's stand-in checks a Google credential's ID token here.
package signinsupport;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAccounts {

    /** One Google account. */
    public static final class Account {
        public final String id;
        public final String email;
        public final String name;
        public final String idToken;
        public final String pictureUrl;

        Account(String id, String email, String name, String idToken, String pictureUrl) {
            this.id = id;
            this.email = email;
            this.name = name;
            this.idToken = idToken;
            this.pictureUrl = pictureUrl;
        }
    }

    private static final Map<String, Account> TOKENS = new LinkedHashMap<>();

    private GoogleAccounts() {
    }

    /** Adds an account with its ID token; returns it. */
    public static synchronized Account add(String email, String name) {
        // The ID token is a random string rather than a Google-signed JWT, so only byToken here
        // can check it; no signature check can.
        Account a = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 21), email, name,
                "google-" + UUID.randomUUID(), "http://127.0.0.1/google/" + email.hashCode() + ".jpg");
        TOKENS.put(a.idToken, a);
        return a;
    }

    /** The account an ID token belongs to, or null. */
    public static synchronized Account byToken(String idToken) {
        return idToken == null ? null : TOKENS.get(idToken);
    }

    /** The sign-in intent's result when the user picks this account. */
    public static Intent pick(Account a) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(a.id, a.idToken, a.email, a.name, null, null,
                Uri.parse(a.pictureUrl), System.currentTimeMillis() / 1000 + 3600, a.id, new HashSet<>());
        return new Intent().putExtra("googleSignInAccount", account);
    }

    /** Forgets every account. */
    public static synchronized void clear() {
        TOKENS.clear();
    }
}

// Stand-in glue: links the Firebase Auth stand-in to the stand-in server, as the real sign-in service
// and backend share their users. An email account is a server user with its password; a Facebook or
// Google user is checked with its stand-in. Each ID token read is made known to the server
// (acceptToken) once the server knows the user, and then carries the "user_token" claim that the
// backend sets on its users.
package standin.server;

import com.google.gson.JsonObject;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAccounts extends FirebaseAuth.MemoryAccounts {
    private final StandInServer server;
    /** Firebase uid -> server userUid, learned once the server knew a token of the user. */
    private final Map<String, String> linked = new HashMap<>();

    public FirebaseAccounts(StandInServer server) {
        this.server = server;
    }

    /** Makes the Firebase Auth stand-in use the server's users. */
    public static FirebaseAccounts install(StandInServer server) {
        FirebaseAccounts accounts = new FirebaseAccounts(server);
        FirebaseAuth.setAccountHost(accounts);
        return accounts;
    }

    @Override
    public FirebaseAuth.Account passwordAccount(String email, String password) {
        synchronized (server.state) {
            JsonObject u = server.state.userByAccount(email);
            if (u == null || !u.has("password") || !u.get("password").getAsString().equals(password)) {
                return null;
            }
            return new FirebaseAuth.Account(u.get("userUid").getAsString(), email, null, null);
        }
    }

    @Override
    public synchronized Map<String, Object> claims(String uid, String idToken) {
        String userUid;
        synchronized (server.state) {
            userUid = server.state.tokens.get(idToken);
            if (userUid == null && server.state.users.containsKey(uid)) {
                userUid = uid;
            }
        }
        if (userUid == null) {
            userUid = linked.get(uid);
        }
        Map<String, Object> claims = new HashMap<>();
        if (userUid != null) {
            linked.put(uid, userUid);
            server.acceptToken(idToken, userUid);
            claims.put("user_token", userUid);
        }
        return claims;
    }
}

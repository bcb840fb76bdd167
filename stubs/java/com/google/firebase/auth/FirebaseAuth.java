// Stand-in: firebase-auth's FirebaseAuth (not served), the entry point to the Firebase Auth
// service (a host). One instance per app, kept in memory with the signed-in user. Token calls
// answer from the user's cached token state; calls that need the sign-in server to issue or change
// an account (sign-in and linking with a credential, profile, email, password and phone changes,
// emails, second factors) fail with a FirebaseException, as that server is not on this host.
// Readable names and the minified names the tree calls stand side by side.
// Sign-in with an email and password or a provider credential (Facebook, Google) checks the accounts
// of an AccountHost: by default this stand-in's own in-memory accounts (addAccount; a wrong password
// fails); the start and tests link it to the stand-in server's users (standin.server.FirebaseAccounts).
package com.google.firebase.auth;

import android.app.Activity;
import auth.ActionCodeSettings;
import auth.ActivityLifecycleHandler;
import auth.AuthCredential;
import auth.AuthUser;
import auth.GetTokenResult;
import auth.PhoneAuthCredential;
import auth.SignInCallback;
import auth.SignInCredential;
import auth.SignInRequest;
import auth.SignInResult;
import com.google.android.gms.internal.firebase_auth_api.ko_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firebase.FirebaseApp;
import firebase.FirebaseException;
import auth.FacebookAuthCredential;
import auth.GoogleAuthCredential;
import auth.internal.DefaultFirebaseUser;
import auth.internal.DefaultUserInfo;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new ConcurrentHashMap<>();

    /** An account of the sign-in service. */
    public static final class Account {
        public final String uid;
        public final String email;
        public final String displayName;
        public final String photoUrl;

        public Account(String uid, String email, String displayName, String photoUrl) {
            this.uid = uid;
            this.email = email;
            this.displayName = displayName;
            this.photoUrl = photoUrl;
        }
    }

    /** Where the accounts live. */
    public interface AccountHost {
        /** The email account when the password is right; null when it is wrong or there is no such account. */
        Account passwordAccount(String email, String password);

        /** The account a provider's token (a Facebook access token, a Google ID token) stands for; null if the provider refuses it. */
        Account providerAccount(String providerId, String providerToken);

        /** The claims an ID token of the user carries when it is read. */
        Map<String, Object> claims(String uid, String idToken);
    }

    /** The default host: email accounts kept here in memory; Facebook and Google tokens checked with their stand-ins. */
    public static class MemoryAccounts implements AccountHost {
        private final Map<String, String[]> accounts = new ConcurrentHashMap<>();

        public String add(String email, String password) {
            String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
            accounts.put(email, new String[]{uid, password});
            return uid;
        }

        @Override
        public Account passwordAccount(String email, String password) {
            String[] a = email == null ? null : accounts.get(email);
            return a == null || !a[1].equals(password) ? null : new Account(a[0], email, null, null);
        }

        @Override
        public Account providerAccount(String providerId, String providerToken) {
            if ("google.com".equals(providerId)) {
                signinsupport.GoogleAccounts.Account g = signinsupport.GoogleAccounts.byToken(providerToken);
                return g == null ? null : new Account("google:" + g.id, g.email, g.name, g.pictureUrl);
            }
            if (!"facebook.com".equals(providerId)) {
                return null;
            }
            facebook.FacebookAccounts.Account fb = facebook.FacebookAccounts.byToken(providerToken);
            return fb == null ? null : new Account("facebook:" + fb.id, fb.email, fb.name, fb.pictureUrl);
        }

        @Override
        public Map<String, Object> claims(String uid, String idToken) {
            return new HashMap<>();
        }
    }

    private static final MemoryAccounts MEMORY = new MemoryAccounts();
    private static volatile AccountHost host = MEMORY;

    /** Adds an email account to the in-memory accounts; returns its uid. */
    public static String addAccount(String email, String password) {
        return MEMORY.add(email, password);
    }

    /** Makes the accounts come from another host (null: the in-memory accounts again). */
    public static void setAccountHost(AccountHost accountHost) {
        host = accountHost == null ? MEMORY : accountHost;
    }

    private final FirebaseApp app;
    private AuthUser currentUser;

    protected FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseAuth getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app.getName(), name -> new FirebaseAuth(app));
    }

    public FirebaseApp getApp() {
        return app;
    }

    public synchronized AuthUser getCurrentUser() {
        return currentUser;
    }

    /** getCurrentUser() */
    public AuthUser m() {
        return getCurrentUser();
    }

    /** The current user of the given instance. */
    public static AuthUser p0(FirebaseAuth auth) {
        return auth.getCurrentUser();
    }

    /** Keeps the user's new token state and makes it the current user. */
    public static void R(FirebaseAuth auth, AuthUser user, ko_2 protoData, boolean notifyTokenListeners, boolean notifyUserListeners) {
        auth.O(user, protoData, notifyTokenListeners);
    }

    /** Keeps the user's new token state and makes it the current user. */
    public synchronized void O(AuthUser user, ko_2 protoData, boolean notifyTokenListeners) {
        user.setProtoData(protoData);
        currentUser = user;
    }

    /** Tells listeners that the current user changed; no listeners are kept here. */
    public void N() {
    }

    /**
     * Only the in-memory user is cleared and no auth-state listener is told, unlike the real
     * signOut.
     */
    public synchronized void signOut() {
        currentUser = null;
    }

    /** signOut() */
    public void F() {
        signOut();
    }

    /** Deletes the user: the current user is signed out when it is that user. */
    public synchronized kb.m_2<Void> X(AuthUser user) {
        // Unlike Firebase Auth, which deletes the account on its server, this only drops the user
        // from memory. The account stays in the AccountHost, so the same email and password still
        // sign in afterwards.
        if (currentUser != null && currentUser.getUid().equals(user.getUid())) {
            currentUser = null;
        }
        return done(null);
    }

    /** The user's ID token from its cached token state. */
    public kb.m_2<GetTokenResult> Z(AuthUser user, boolean forceRefresh) {
        // forceRefresh is ignored and the cached token's lifetime is never checked, so an old
        // token comes back as it is. The real SDK fetches a new token when a refresh is forced or
        // the token is near expiry.
        ko_2 tokenState = user.getProtoData();
        if (tokenState == null || tokenState.Y2() == null) {
            return failed("The user has no token.");
        }
        return done(new GetTokenResult(tokenState.Y2(), host.claims(user.getUid(), tokenState.Y2())));
    }

    /** The current user's ID token. */
    public kb.m_2<GetTokenResult> getAccessToken(boolean forceRefresh) {
        AuthUser user = getCurrentUser();
        if (user == null) {
            return failed("No user is signed in.");
        }
        return Z(user, forceRefresh);
    }

    /** Re-reads the user with its token; the in-memory user stays as it is. */
    public kb.m_2<Void> f0(AuthUser user, String idToken) {
        return done(null);
    }

    /** Reauthentication of the current user: it succeeds for that user. */
    public kb.m_2<Void> b0(AuthUser user, AuthCredential credential) {
        AuthUser current = getCurrentUser();
        // Unlike real reauthentication, the credential is never checked: any credential passes as
        // long as the given user is the signed-in one.
        if (current == null || !current.getUid().equals(user.getUid())) {
            return failed("The user is not signed in.");
        }
        return done(null);
    }

    public kb.m_2<SignInResult> signInWithEmailAndPassword(String email, String password) {
        Account account = host.passwordAccount(email, password);
        // A wrong password and an unknown email both end here with the same plain
        // FirebaseException. The real SDK reports these cases with distinct FirebaseAuth exception
        // types.
        if (account == null) {
            return failed("The password is invalid or the user does not have a password.");
        }
        return signedIn(account, "password");
    }

    /** Signs in with a provider's credential; Facebook's (access token) and Google's (ID token) are checked here, others fail. */
    public kb.m_2<SignInResult> signInWithCredential(AuthCredential credential) {
        String token = credential instanceof FacebookAuthCredential ? ((FacebookAuthCredential) credential).accessToken
                : credential instanceof GoogleAuthCredential ? ((GoogleAuthCredential) credential).idToken : null;
        Account account = token == null ? null : host.providerAccount(credential.getProviderId(), token);
        if (account == null) {
            return failed("The supplied auth credential is malformed or has expired.");
        }
        return signedIn(account, credential.getProviderId());
    }

    private kb.m_2<SignInResult> signedIn(Account account, String providerId) {
        DefaultUserInfo info = new DefaultUserInfo(account.uid, "firebase", account.email, account.photoUrl,
                account.displayName, null, true, null);
        DefaultFirebaseUser user = new DefaultFirebaseUser(xd.f_2.q(app.getName()), Collections.singletonList(info));
        // Both tokens are random strings, not the signed JWTs the real service issues, and the
        // 3600-second lifetime is stored but never read in this class. Code that decodes the ID
        // token finds no claims in it.
        ko_2 tokens = new ko_2(UUID.randomUUID().toString(), "id-" + UUID.randomUUID(), 3600, System.currentTimeMillis());
        O(user, tokens, true);
        host.claims(account.uid, tokens.Y2());
        return done(new SignInResult() {
            @Override
            public AuthCredential getCredential() {
                return null;
            }

            @Override
            public AuthUser getUser() {
                return user;
            }

            @Override
            public auth.AdditionalUserInfo getAdditionalUserInfo() {
                return null;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(android.os.Parcel dest, int flags) {
            }
        });
    }

    public kb.m_2<SignInResult> B(AuthCredential credential) { return needsServer("signInWithCredential"); }

    public kb.m_2<SignInResult> a0(AuthUser user, AuthCredential credential) { return needsServer("linkWithCredential"); }

    public kb.m_2<SignInResult> c0(AuthUser user, AuthCredential credential) { return needsServer("reauthenticateAndRetrieveData"); }

    public kb.m_2<Void> d0(AuthUser user, SignInCallback callback) { return needsServer("sendEmailVerification"); }

    public kb.m_2<SignInResult> e0(SignInRequest request, Object session, AuthUser reauthUser) { return needsServer("resolveSignIn"); }

    public kb.m_2<SignInResult> g0(Activity activity, ActivityLifecycleHandler provider, AuthUser user) { return needsServer("linkWithProvider"); }

    public kb.m_2<SignInResult> h0(Activity activity, ActivityLifecycleHandler provider, AuthUser user) { return needsServer("reauthenticateWithProvider"); }

    public kb.m_2<Void> i0(AuthUser user, String factorUid) { return needsServer("unenrollSecondFactor"); }

    public kb.m_2<SignInResult> j0(AuthUser user, String emailLink) { return needsServer("linkWithEmailLink"); }

    public kb.m_2<Void> k0(AuthUser user, String email) { return needsServer("updateEmail"); }

    public kb.m_2<Void> l0(AuthUser user, String password) { return needsServer("updatePassword"); }

    public kb.m_2<Void> m0(AuthUser user, PhoneAuthCredential credential) { return needsServer("updatePhoneNumber"); }

    public kb.m_2<Void> n0(AuthUser user, SignInCredential profileChange) { return needsServer("updateProfile"); }

    public kb.m_2<Void> o0(String idToken, String newEmail, ActionCodeSettings settings) { return needsServer("verifyBeforeUpdateEmail"); }

    public kb.m_2<Void> Y(AuthUser user, SignInRequest request, String displayName) { return needsServer("enrollSecondFactor"); }

    public kb.m_2<Void> sendEmailVerification(String idToken, ActionCodeSettings settings) { return needsServer("sendEmailVerification"); }

    private static <T> kb.m_2<T> done(T value) {
        return kb.m_2.of(Tasks.forResult(value));
    }

    private static <T> kb.m_2<T> failed(String message) {
        Task<T> task = Tasks.forException(new FirebaseException(message));
        return kb.m_2.of(task);
    }

    private static <T> kb.m_2<T> needsServer(String call) {
        return failed(call + " needs the Firebase Auth server, which is not on this host.");
    }
}

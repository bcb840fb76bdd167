// Stand-in: firebase-auth's FirebaseAuth (not served), the entry point to the Firebase Auth
// service (a host). One instance per app, kept in memory with the signed-in user. Token calls
// answer from the user's cached token state; calls that need the sign-in server to issue or change
// an account (sign-in and linking with a credential, profile, email, password and phone changes,
// emails, second factors) fail with a FirebaseException, as that server is not on this host.
// Readable names and the minified names the tree calls stand side by side.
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseAuth {
    private static final Map<String, FirebaseAuth> INSTANCES = new ConcurrentHashMap<>();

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

    public synchronized void signOut() {
        currentUser = null;
    }

    /** signOut() */
    public void F() {
        signOut();
    }

    /** Deletes the user: the current user is signed out when it is that user. */
    public synchronized kb.m_2<Void> X(AuthUser user) {
        if (currentUser != null && currentUser.getUid().equals(user.getUid())) {
            currentUser = null;
        }
        return done(null);
    }

    /** The user's ID token from its cached token state. */
    public kb.m_2<GetTokenResult> Z(AuthUser user, boolean forceRefresh) {
        ko_2 tokenState = user.getProtoData();
        if (tokenState == null || tokenState.Y2() == null) {
            return failed("The user has no token.");
        }
        return done(new GetTokenResult(tokenState.Y2(), new HashMap<>()));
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
        if (current == null || !current.getUid().equals(user.getUid())) {
            return failed("The user is not signed in.");
        }
        return done(null);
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

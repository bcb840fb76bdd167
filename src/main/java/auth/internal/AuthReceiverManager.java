/*
 * Keeps one shared receiver registration for the local broadcast action
 * ACTION_RECEIVE_FIREBASE_AUTH_INTENT. Callers get the singleton from getInstance.
 * registerWithAuth or registerSimple then installs a receiver through registerReceiver and sets
 * registered, so a second registration returns false until unregister clears the flag and the
 * receiver. The three static handlers turn the intent into a credential with toCredential and run
 * one auth call with it. Each attaches success and failure listeners that carry the manager,
 * callback and context.
 */
package auth.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.firebase_auth_api.lp_2;
import com.google.firebase.auth.FirebaseAuth;

import androidx.annotation.WorkerThread;
import auth.AuthCredential;
import auth.AuthUser;
import auth.CredentialConverter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AuthReceiverManager {
  
  /**
   * Blocks double registration. Both register methods set it after registerReceiver, and
   * unregister clears it.
   */
  public boolean registered = false;
  public BroadcastReceiver receiver;
  /**
   * Created lazily by getInstance; unregister reads it directly, so getInstance must run first.
   */
  public static AuthReceiverManager instance;
  
  public static void handleSignIn(final AuthReceiverManager manager, Intent intent, 
      final kb.n_2 callback, AuthUser user, final Context context) {
    // Links the intent's credential to the given user; both outcomes go to listeners sharing this
    // manager, callback and context.
    user.linkWithCredential(toCredential(intent)).addOnSuccessListener(new VerificationSuccessListener(manager, callback, context)).addOnFailureListener(
        new VerificationFailureListener(manager, callback, context));
  }
  
  public static void handleLink(final AuthReceiverManager manager, Intent intent, 
      final kb.n_2 callback, AuthUser user, final Context context) {
    // Same flow as handleSignIn, but reauthenticates the user with the credential.
    user.reauthenticateAndRetrieveData(toCredential(intent)).addOnSuccessListener(new VerificationSuccessListener(manager, callback, context)).addOnFailureListener(
        new VerificationFailureListener(manager, callback, context));
  }
  
  public static void handleReauth(final AuthReceiverManager manager, Intent intent, 
      final kb.n_2 callback, FirebaseAuth auth, final Context context) {
    // Passes the credential to the FirebaseAuth instance rather than a user; results reach the
    // same listener pair.
    auth.B(toCredential(intent)).addOnSuccessListener(
        new VerificationSuccessListener(manager, callback, context)
    ).addOnFailureListener(
        new VerificationFailureListener(manager, callback, context)
    );
  }
  
  public static @WorkerThread void unregister(Context context) {
    instance.registered = false;
    if (instance.receiver != null) {
      LocalBroadcastManager.getInstance(context).unregisterReceiver(instance.receiver);
    }
    // Clearing the reference lets a later registerReceiver store a fresh receiver.
    instance.receiver = null;
  }
  
  /**
   * Reads the verify-assertion request from the intent and converts it to a credential.
   */
  public static final AuthCredential toCredential(Intent intent) {
    Preconditions.checkNotNull(intent);
    // Reads the SafeParcelable stored under the VERIFY_ASSERTION_REQUEST extra key, using lp_2's
    // creator.
    lp_2 lp = SafeParcelableSerializer.deserializeFromIntentExtra(
        intent, 
        "com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST", 
        lp_2.CREATOR
    );
    lp.Y2(true);
    return CredentialConverter.fromRequest(lp);
  }
  
  public final boolean registerWithAuth(Activity activity, kb.n_2 callback, 
      FirebaseAuth auth, AuthUser user) {
    // Returns true only when this call installed the receiver. An already registered manager keeps
    // its existing receiver and returns false.
    if (!registered) {
      registerReceiver(
          activity, 
          new AuthBroadcastReceiver(this, activity, callback, auth, user)
      );
      this.registered = true;
      return true;
    }
    return false;
  }
  
  public final boolean registerSimple(Activity activity, kb.n_2 task) {
    if (!registered) {
      registerReceiver(
          activity, 
          new SimpleBroadcastReceiver(this, activity, task)
      );
      this.registered = true;
      return true;
    }
    return false;
  }
  
  /**
   * Registers the BroadcastReceiver used to listen for Firebase Auth Intents.
   */
  public final void registerReceiver(Activity activity, BroadcastReceiver receiver) {
    this.receiver = receiver;
    LocalBroadcastManager.getInstance(activity).registerReceiver(
        receiver, 
        new IntentFilter("com.google.firebase.auth.ACTION_RECEIVE_FIREBASE_AUTH_INTENT")
    );
  }
  
  public static AuthReceiverManager getInstance() {
    if (instance == null) {
      instance = new AuthReceiverManager();
    }
    return instance;
  }
  
}

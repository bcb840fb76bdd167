/*
 * Takes the result of a browser sign-in and either hands it to AuthReceiverManager or fails the
 * callback. An intent with a request extra goes to one of three static handlers, picked by the
 * operation extra. An intent with only a status extra turns the status message into a
 * FirebaseException and unregisters.
 */
package auth.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.firebase.auth.FirebaseAuth;

import auth.AuthUser;
import firebase.FirebaseException;

/**
 * Receives the answer of a sign-in in the browser: a provider's answer is used as the operation
 * it was asked for (sign in, link, or reauthenticate the user); an error status fails the task.
 */
public final class AuthBroadcastReceiver extends BroadcastReceiver {
  public static final String EXTRA_REQUEST = "com.google.firebase.auth.internal.VERIFY_ASSERTION_REQUEST";
  public static final String EXTRA_STATUS = "com.google.firebase.auth.internal.STATUS";
  public static final String EXTRA_OPERATION = "com.google.firebase.auth.internal.OPERATION";

  public final AuthReceiverManager manager;
  public final Activity activity;
  public final kb.n_2 callback;
  public final FirebaseAuth auth;
  public final AuthUser user;

  public AuthBroadcastReceiver(AuthReceiverManager manager, Activity activity, kb.n_2 callback, FirebaseAuth auth, AuthUser user) {
    this.manager = manager;
    this.activity = activity;
    this.callback = callback;
    this.auth = auth;
    this.user = user;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The request check comes first, so an intent with both extras takes the request path; an
    // intent with neither extra does nothing and leaves the receiver registered.
    if (intent.hasExtra(EXTRA_REQUEST)) {
      String operation = intent.getStringExtra(EXTRA_OPERATION);
      if ("com.google.firebase.auth.internal.NONGMSCORE_LINK".equals(operation)) {
        AuthReceiverManager.handleSignIn(manager, intent, callback, user, context);
      } else if ("com.google.firebase.auth.internal.NONGMSCORE_REAUTHENTICATE".equals(operation)) {
        AuthReceiverManager.handleLink(manager, intent, callback, user, context);
      } else {
        // Any other operation value, a missing one included, lands here, and this handler gets the
        // FirebaseAuth instead of the user.
        AuthReceiverManager.handleReauth(manager, intent, callback, auth, context);
      }
    } else if (intent.hasExtra(EXTRA_STATUS)) {
      Status status = SafeParcelableSerializer.deserializeFromIntentExtra(intent, EXTRA_STATUS, Status.CREATOR);
      // String.valueOf turns a null status message into the text "null".
      callback.b(new FirebaseException(String.valueOf(status.getStatusMessage())));
      AuthReceiverManager.unregister(context);
    }
  }
}

/*
 * Handles a broadcast by looking for a token extra first and a serialized Status extra second. The
 * token string, or a FirebaseException built from the status message, goes to the task, and then
 * AuthReceiverManager.unregister is called with the receiving context. A broadcast with neither
 * extra changes nothing.
 */
package auth.internal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;

import firebase.FirebaseException;

/**
 * Receives the reCAPTCHA token of a verification in the browser, or its error status, and
 * completes the task with it.
 */
public final class SimpleBroadcastReceiver extends BroadcastReceiver {
  public static final String EXTRA_TOKEN = "com.google.firebase.auth.internal.RECAPTCHA_TOKEN";

  public final AuthReceiverManager manager;
  public final Activity activity;
  public final kb.n_2 task;

  public SimpleBroadcastReceiver(AuthReceiverManager manager, Activity activity, kb.n_2 task) {
    this.manager = manager;
    this.activity = activity;
    this.task = task;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // When both extras are present the token is used and the status is never read.
    if (intent.hasExtra(EXTRA_TOKEN)) {
      task.c(intent.getStringExtra(EXTRA_TOKEN));
      AuthReceiverManager.unregister(context);
    } else if (intent.hasExtra(AuthBroadcastReceiver.EXTRA_STATUS)) {
      Status status = SafeParcelableSerializer.deserializeFromIntentExtra(intent, AuthBroadcastReceiver.EXTRA_STATUS, Status.CREATOR);
      // String.valueOf turns a null status message into the text "null" instead of throwing.
      task.b(new FirebaseException(String.valueOf(status.getStatusMessage())));
      AuthReceiverManager.unregister(context);
    }
  }
}

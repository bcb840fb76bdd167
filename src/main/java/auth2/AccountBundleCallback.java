/*
 * Turns the binder result of an add-account call into a task outcome.
 * TaskUtil.setResultOrApiException sets the bundle as the result when the status succeeded;
 * otherwise it fails the task with an ApiException built from the status.
 */
package auth2;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task of an added account with its data, or fails it with the status.
 */
public final class AccountBundleCallback extends AddAccountCallback {
  public final OperationType client;
  public final TaskCompletionSource<Bundle> task;

  public AccountBundleCallback(OperationType client, TaskCompletionSource<Bundle> task) {
    this.client = client;
    this.task = task;
  }

  @Override
  public final void onResult(Status status, Bundle result) {
    TaskUtil.setResultOrApiException(status, result, task);
  }
}

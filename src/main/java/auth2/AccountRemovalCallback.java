/*
 * Maps the status of an account removal onto a Void task. TaskUtil.setResultOrApiException
 * completes the task with a null result on success and fails it with an ApiException otherwise.
 */
package auth2;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes the task of an account removal with its status.
 */
public final class AccountRemovalCallback extends AccountCallback {
  public final OperationType client;
  public final TaskCompletionSource<Void> task;

  public AccountRemovalCallback(OperationType client, TaskCompletionSource<Void> task) {
    this.client = client;
    this.task = task;
  }

  @Override
  public final void onStatus(Status status) {
    TaskUtil.setResultOrApiException(status, task);
  }
}

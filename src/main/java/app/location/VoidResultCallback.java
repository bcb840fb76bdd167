/*
 * Completes a Void task from a response: P8 hands the status from response.E() to TaskUtil, which
 * sets either a null result or an ApiException on the source.
 */
package app.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public class VoidResultCallback extends com.google.android.gms.internal.location.i_2 {
    public final TaskCompletionSource<Void> completionSource;

    public VoidResultCallback(TaskCompletionSource<Void> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void P8(com.google.android.gms.internal.location.b_2 response) {
        TaskUtil.setResultOrApiException(response.E(), completionSource);
    }

    @Override
    public void d() {
        // Do nothing.
    }
}

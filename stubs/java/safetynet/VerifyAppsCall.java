// Stand-in: the SafetyNet service call that asks the service to enable Verify Apps for a SafetyNetClient2;
// the service is not on this host, so the call fails with status API_NOT_CONNECTED.
package safetynet;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class VerifyAppsCall extends TaskApiCall<Api.AnyClient, Void> {
    public final SafetyNetClient2 client;

    public VerifyAppsCall(SafetyNetClient2 client) {
        this.client = client;
    }

    @Override
    protected void doExecute(Api.AnyClient anyClient, TaskCompletionSource<Void> result) {
        // Reads neither client nor anyClient; the served call sends its request through the
        // connected client.
        result.setException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}

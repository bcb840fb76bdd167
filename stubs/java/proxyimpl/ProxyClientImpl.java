// Stand-in: the proxy client of Google Play services (a host), bound to an activity or context:
// every request fails with status API_NOT_CONNECTED, as the service is not on this host.
package proxyimpl;

import android.content.Context;
import auth.proxy.ProxyOptions;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import proxyapi.ProxyClient;

public final class ProxyClientImpl implements ProxyClient {
    public final Context context;
    public final ProxyOptions options;

    public ProxyClientImpl(Context context, ProxyOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public Task<ProxyResponse> performProxyRequest(ProxyRequest request) {
        // Already failed when returned; the request, context and options are never read, whereas
        // the served client sends the request to the service.
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }

    @Override
    public Task<String> getSpatulaHeader() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}

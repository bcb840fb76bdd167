// Stand-in: the proxy API of Google Play services (a host): every request finishes with status
// API_NOT_CONNECTED, as the service is not on this host.
package proxyimpl;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

public final class ProxyApiImpl implements ProxyApi {
    private static final Status NOT_CONNECTED = new Status(CommonStatusCodes.API_NOT_CONNECTED);

    @Override
    public PendingResult<ProxyApi.ProxyResult> performProxyRequest(GoogleApiClient client, ProxyRequest request) {
        // Response is null and the pending result is already complete when returned, whereas the
        // served API completes only once the service answers.
        ProxyApi.ProxyResult result = new ProxyApi.ProxyResult() {
            @Override public ProxyResponse getResponse() { return null; }
            @Override public Status getStatus() { return NOT_CONNECTED; }
        };
        return PendingResults.immediateFailedResult(result, client);
    }

    @Override
    public PendingResult<ProxyApi.SpatulaHeaderResult> getSpatulaHeader(GoogleApiClient client) {
        ProxyApi.SpatulaHeaderResult result = new ProxyApi.SpatulaHeaderResult() {
            @Override public String getSpatulaHeader() { return null; }
            @Override public Status getStatus() { return NOT_CONNECTED; }
        };
        return PendingResults.immediateFailedResult(result, client);
    }
}

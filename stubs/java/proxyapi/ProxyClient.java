// Stand-in: play-services-auth-base's ProxyClient (the served one extends HasApiKey, which the
// served play-services-base here lacks): sends an authenticated HTTP request through Google Play services.
package proxyapi;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.auth.api.proxy.ProxyResponse;
import com.google.android.gms.tasks.Task;

public interface ProxyClient {
    Task<ProxyResponse> performProxyRequest(ProxyRequest request);

    Task<String> getSpatulaHeader();
}

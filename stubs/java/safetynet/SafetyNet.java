// Stand-in: the SafetyNet entry point (play-services-safetynet's SafetyNet) for the tree's own
// SafetyNet client types. API is the served Api; SAFETY_NET_API answers every request with a
// failed result (status API_NOT_CONNECTED), as the SafetyNet service is not on this host.
package safetynet;

import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.List;

public final class SafetyNet {
    public static final Api<Api.ApiOptions.NoOptions> API = com.google.android.gms.safetynet.SafetyNet.API;

    public static final SafetyNetClient SAFETY_NET_API = new SafetyNetClient() {
        // Always false, whereas the served API asks the service.
        @Override public boolean isVerifyAppsEnabled(Context context) { return false; }
        @Override public o9.n_2<JwsResult> getAttestationResult(o9.k_2 client, byte[] nonce) { return failed(client, JwsResult.class); }
        @Override public o9.n_2<RecaptchaToken> getBlacklists(o9.k_2 client, String siteKey) { return failed(client, RecaptchaToken.class); }
        @Override public o9.n_2<VerifyEnabledResult> isVerifyEnabled(o9.k_2 client) { return failed(client, VerifyEnabledResult.class); }
        @Override public o9.n_2<HarmfulAppsResult> getHarmfulAppsResult(o9.k_2 client) { return failed(client, HarmfulAppsResult.class); }
        @Override public o9.n_2<VerifyEnabledResult> verifyApps(o9.k_2 client) { return failed(client, VerifyEnabledResult.class); }
        @Override public o9.n_2<BlacklistsResult> listHarmfulApps(o9.k_2 client, List<Integer> threats, String key) { return failed(client, BlacklistsResult.class); }
        @Override public o9.n_2<BlacklistsResult> lookupUrl(o9.k_2 client, String url, String key, int... threats) { return failed(client, BlacklistsResult.class); }
    };

    private SafetyNet() {
    }

    /** A finished pending result of the given kind whose status is API_NOT_CONNECTED and whose values are empty. */
    public static <R extends Result> o9.n_2<R> failed(o9.k_2 client, Class<R> type) {
        Status status = new Status(CommonStatusCodes.API_NOT_CONNECTED);
        R result = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Class<?> rt = method.getReturnType();
            if (method.getName().equals("getStatus")) {
                return status;
            }
            // A primitive getter answers its type's zero, read from a new one-element array, and
            // any other call gives null, whereas served results carry the service's values.
            return rt.isPrimitive() && rt != void.class ? Array.get(Array.newInstance(rt, 1), 0) : null;
        }));
        return new o9.n_2<>(PendingResults.immediateFailedResult(result, client.client));
    }
}

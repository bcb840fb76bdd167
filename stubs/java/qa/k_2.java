// Stand-in: minified name of play-services-safetynet's internal request helper (attest and URL
// look-up with a nonce or key); answers as safetynet.SafetyNet's stand-in does.
package qa;

import safetynet.SafetyNet;
import safetynet.SafetyNetClient;

public final class k_2 {
    private k_2() {
    }

    /**
     * Ignores all but the client; the served helper calls the service.
     */
    public static o9.n_2<SafetyNetClient.JwsResult> j(o9.k_2 client, byte[] nonce, String apiKey) {
        return SafetyNet.failed(client, SafetyNetClient.JwsResult.class);
    }

    public static o9.n_2<SafetyNetClient.BlacklistsResult> i(o9.k_2 client, String url, int type, String apiKey, int... threats) {
        return SafetyNet.failed(client, SafetyNetClient.BlacklistsResult.class);
    }
}

// Stand-in: minified name of play-services-base's GoogleApiClient, as a holder of the served client
// that the tree's older SafetyNet entry points take.
package o9;

import com.google.android.gms.common.api.GoogleApiClient;

public class k_2 {
    public final GoogleApiClient client;

    public k_2(GoogleApiClient client) { this.client = client; }
}

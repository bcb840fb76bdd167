// Stand-in: minified name of play-services-base's Api; only its nested ApiOptions kinds are named
// by the tree, as interfaces extending the served ones.
package o9;

import com.google.android.gms.common.api.Api;

public final class a_2 {
    private a_2() {
    }

    /** Api.ApiOptions */
    public interface d_2 extends Api.ApiOptions {
        /** Api.ApiOptions.Optional */
        interface f_2 extends d_2, Api.ApiOptions.Optional {
        }
    }
}

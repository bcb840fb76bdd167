// Stand-in: the data an auth service call-back carries (a host's reply), kept as a Bundle.
package response;

import android.os.Bundle;

public final class ResponseData {
    public final Bundle data;

    public ResponseData(Bundle data) {
        this.data = data;
    }
}

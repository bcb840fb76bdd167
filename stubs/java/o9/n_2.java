// Stand-in: minified name of play-services-base's PendingResult, as a holder of a served one.
package o9;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

public class n_2<R extends Result> {
    public final PendingResult<R> result;

    public n_2(PendingResult<R> result) { this.result = result; }
}

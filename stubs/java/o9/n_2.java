// Stand-in: minified name of play-services-base's PendingResult; a PendingResult that hands every
// call on to a served one.
package o9;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import java.util.concurrent.TimeUnit;

public class n_2<R extends Result> extends PendingResult<R> {
    public final PendingResult<R> result;

    public n_2(PendingResult<R> result) { this.result = result; }

    @Override public R await() { return result.await(); }
    @Override public R await(long time, TimeUnit unit) { return result.await(time, unit); }
    @Override public void cancel() { result.cancel(); }
    @Override public boolean isCanceled() { return result.isCanceled(); }
    @Override public void setResultCallback(ResultCallback<? super R> callback) { result.setResultCallback(callback); }
    @Override public void setResultCallback(ResultCallback<? super R> callback, long time, TimeUnit unit) { result.setResultCallback(callback, time, unit); }
    @Override public void addStatusListener(PendingResult.StatusListener listener) { result.addStatusListener(listener); }
}

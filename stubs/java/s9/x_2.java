// Stand-in: minified name of play-services-base's PendingResultUtil; a(pending, response) = toResponseTask.
package s9;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class x_2 {
    private x_2() {
    }

    public static <R extends Result, T extends Response<R>> kb.m_2<T> a(o9.n_2<R> pending, T response) {
        return kb.m_2.of(PendingResultUtil.toResponseTask(pending.result, response));
    }
}

// Stand-in: the minified name s9.x_2 of play-services-base's PendingResultUtil; hands on to the served class.
package s9;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import kb.m_2;

public final class x_2 {
    private x_2() {}

    public static <R extends Result, T extends Response<R>> m_2<T> a(PendingResult<R> pending, T response) {
        return m_2.of(PendingResultUtil.toResponseTask(pending, response));
    }
}

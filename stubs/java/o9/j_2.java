// Stand-in: minified name of play-services-base's GoogleApi; extends the served class, with the
// minified members the tree calls: v() = asGoogleApiClient(), C(call) = doWrite(call).
package o9;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.api.internal.TaskApiCall;

public class j_2<O extends Api.ApiOptions> extends GoogleApi<O> {
    public j_2(Activity activity, Api<O> api, O options, StatusExceptionMapper mapper) { super(activity, api, options, mapper); }

    public j_2(Context context, Api<O> api, O options, StatusExceptionMapper mapper) { super(context, api, options, mapper); }

    public k_2 v() { return new k_2(asGoogleApiClient()); }

    public <A extends Api.AnyClient, T> kb.m_2<T> C(TaskApiCall<A, T> call) { return kb.m_2.of(doWrite(call)); }
}

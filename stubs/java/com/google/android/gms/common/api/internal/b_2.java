// Stand-in: minified name of play-services-base's BaseImplementation; a_2 = ApiMethodImpl, extends
// the served one: b(result) = setResult, k(status) = createFailedResult, w(client) = doExecute.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class b_2 {
    private b_2() {
    }

    public abstract static class a_2<R extends Result, A extends Api.AnyClient> extends BaseImplementation.ApiMethodImpl<R, A> {
        protected a_2(Api<?> api, GoogleApiClient client) {
            super(api, client);
        }

        @SuppressWarnings("unchecked")
        public void b(Object result) {
            setResult((R) result);
        }

        public abstract R k(Status status);

        public abstract void w(Api.Client client) throws RemoteException;

        @Override
        protected final R createFailedResult(Status status) {
            return k(status);
        }

        @Override
        protected final void doExecute(A client) throws RemoteException {
            w((Api.Client) client);
        }
    }
}

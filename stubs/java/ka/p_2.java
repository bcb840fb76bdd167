// Stand-in: the identity service's credential-saving client (a host). The service is not on this
// host, so each save fails with status API_NOT_CONNECTED.
package ka;

import android.content.Context;
import auth.signin.CredentialClient;
import auth.signin.NoApiOptions;
import auth.signin.SaveAccountLinkingTokenResult;
import auth.signin.SavePasswordRequest;
import auth.signin.SavePasswordResult;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public final class p_2 implements CredentialClient {
    public final Context context;
    public final NoApiOptions options;

    public p_2(Context context, NoApiOptions options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public kb.m_2<SavePasswordResult> savePassword(SavePasswordRequest request) {
        // Always a failed task, without contacting Play services as the real client does.
        return kb.m_2.of(Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED))));
    }

    @Override
    public kb.m_2<SaveAccountLinkingTokenResult> saveAccountLinkingToken(SaveAccountLinkingTokenRequest request) {
        return kb.m_2.of(Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED))));
    }
}

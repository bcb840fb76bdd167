// Stand-in: firebase-auth-interop's InternalTokenProvider (not served): gets the signed-in user's ID token.
package token;

import auth.GetTokenResult;
import com.google.android.gms.tasks.Task;

public interface TokenSource {
    Task<GetTokenResult> getToken(boolean forceRefresh);

    String getUid();
}

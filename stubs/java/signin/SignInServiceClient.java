// Stand-in: the client of Google Play services' sign-in service (a host), for the Google sign-in API.
package signin;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SignInServiceClient extends GmsClient<IInterface> {
    public final GoogleSignInOptions options;

    public SignInServiceClient(Context context, Looper looper, ClientSettings settings, GoogleSignInOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        super(context, looper, 91, settings, callbacks, listener);
        this.options = options;
    }

    @Override
    protected String getStartServiceAction() { return "com.google.android.gms.auth.api.signin.service.START"; }

    @Override
    protected String getServiceDescriptor() { return "com.google.android.gms.auth.api.signin.internal.ISignInService"; }

    /**
     * The returned interface offers only asBinder, whereas the served client wraps the binder in
     * ISignInService's call proxy.
     */
    @Override
    protected IInterface createServiceInterface(IBinder binder) { return () -> binder; }
}

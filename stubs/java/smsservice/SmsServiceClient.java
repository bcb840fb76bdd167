// Stand-in: the SMS retriever's service client of play-services-auth-api-phone (minified in the
// served library), built by app.sms.SmsRetrieverClientFactory; a GmsClient for that service.
package smsservice;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

public final class SmsServiceClient extends GmsClient<IInterface> {

    private static final int SERVICE_ID = 126;
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";

    public SmsServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, SERVICE_ID, clientSettings, callbacks, failedListener);
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // Falls back to a bare interface with only asBinder, whereas the served client wraps the
        // binder in the service's call proxy.
        return local != null ? local : () -> binder;
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";
    }
}

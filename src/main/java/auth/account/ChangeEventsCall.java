/*
 * Sends an AccountChangeEventsRequest to the auth service behind a binder through getChallenge,
 * and returns only the response's event list, not the response object itself.
 */
package auth.account;

import android.os.IBinder;
import android.os.RemoteException;

import auth2.AuthManagerServiceStub;

import java.io.IOException;

public final class ChangeEventsCall implements RemoteCall {

    public final AccountChangeEventsRequest request;

    public ChangeEventsCall(AccountChangeEventsRequest request) {
        this.request = request;
    }

    @Override
    public final Object execute(IBinder service) throws RemoteException, IOException, GoogleAuthException {
        AccountChangeEventsResponse resp = AuthManagerServiceStub.asInterface(service).getChallenge(request);
        // The response is checked before getEvents is called on it.
        AuthUtils.checkNotNullResponse(resp);
        return resp.getEvents();
    }
}

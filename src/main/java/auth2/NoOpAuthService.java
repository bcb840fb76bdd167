/*
 * Auth service base whose two callbacks are not supported: onString and onCallback both throw
 * UnsupportedOperationException for any input.
 */
package auth2;

import android.os.RemoteException;

import response.ResponseData;

public class NoOpAuthService extends AuthServiceBase {

  @Override
  public void onString(String str) throws RemoteException {
    throw new UnsupportedOperationException();
  }

  @Override
  public void onCallback(ResponseData data) throws RemoteException {
    throw new UnsupportedOperationException();
  }

}

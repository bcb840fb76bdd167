/*
 * Turns a binder into an AuthManagerService. A null binder gives null, and a binder with a local
 * implementation for the descriptor returns that object directly. Any other binder is wrapped in
 * an AuthManagerServiceProxy that makes its calls by transaction.
 */
package auth2;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AuthManagerServiceStub extends RemoteStub implements AuthManagerService {

  public static AuthManagerService asInterface(IBinder iBinder) {
    AuthManagerService iInterface;
    if (iBinder == null) {
      iInterface = null;
    } else {
      IInterface queryLocalInterface =
          iBinder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
      if (queryLocalInterface instanceof AuthManagerService) {
        iInterface = (AuthManagerService) queryLocalInterface;
      } else {
        iInterface = new AuthManagerServiceProxy(iBinder);
      }
    }
    return iInterface;
  }

  protected AuthManagerServiceStub() {
    super(null);
  }
}

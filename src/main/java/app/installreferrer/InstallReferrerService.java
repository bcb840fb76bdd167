/*
 * Defines a Binder interface with one call that takes an optional Bundle and returns an optional
 * Bundle. It also provides the Stub that serves the call and the Proxy that reaches it from
 * another process. asInterface chooses between them: a binder holding a local implementation is
 * returned as is, and any other is wrapped in a Proxy. The Proxy writes the token, a presence flag
 * and the Bundle, then transacts code 1. onTransact reads those fields in the same order, so both
 * sides must keep that layout in step.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {

  abstract class Stub extends Binder implements InstallReferrerService {
    public static final String DESCRIPTOR =
        "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public static final int TRANSACTION_getInstallReferrer = 1;

    public Stub() {
      // Registers this object under DESCRIPTOR so that queryLocalInterface on it returns itself,
      // which is how asInterface avoids a Proxy within one process.
      this.attachInterface(this, DESCRIPTOR);
    }

    public static InstallReferrerService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      } else {
        IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
        return iin != null && iin instanceof InstallReferrerService
                ? (InstallReferrerService) iin
                : new Proxy(binder);
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(
        int code,
        @SuppressWarnings("NullableProblems") Parcel data,
        @SuppressWarnings("NullableProblems") Parcel reply,
        int flags)
        throws RemoteException {
      switch (code) {
        default:
          break;
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_getInstallReferrer:
          // Fails with a SecurityException unless the caller wrote this DESCRIPTOR as its
          // interface token.
          data.enforceInterface(DESCRIPTOR);
          // A leading int of 0 stands for a null Bundle; any other value means a Bundle follows.
          Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
          bundle = getInstallReferrer(bundle);
          // The status header must come first so the Proxy's readException can consume it before
          // reading the result.
          reply.writeNoException();
          if (bundle != null) {
            reply.writeInt(1);
            bundle.writeToParcel(reply, 1);
          } else {
            reply.writeInt(0);
          }

          return true;
      }

      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements InstallReferrerService {
      public IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (bundle != null) {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }

          // Flag 0 makes a blocking call that returns only after the reply is filled.
          this.remote.transact(TRANSACTION_getInstallReferrer, data, reply, 0);
          reply.readException();
          Bundle result;
          if (reply.readInt() != 0) {
            result = Bundle.CREATOR.createFromParcel(reply);
          } else {
            result = null;
          }

          return result;
        } finally {
          // Both parcels go back to the pool even when the call throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
}

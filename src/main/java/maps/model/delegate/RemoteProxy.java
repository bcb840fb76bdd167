/*
 * Holds a binder and a descriptor and supplies the send-and-receive steps that every proxy here
 * builds on: createRequest, then transactVoid or transactForReply.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A remote proxy.
 */
public class RemoteProxy
                    implements IInterface {
  
  public final IBinder binder;
  public final String descriptor;
  
  public RemoteProxy(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }
  
  public final Parcel createRequest() {
    Parcel data = Parcel.obtain();
    data.writeInterfaceToken(descriptor);
    return data;
  }
  
  public final void transactVoid(int code, Parcel data)
          throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      // Flag 0 makes the call wait for the reply, and readException then rethrows any exception
      // the remote side reported.
      binder.transact(code, data, reply, 0);
      reply.readException();
    } finally {
      // data is recycled in every case, so callers must not reuse it.
      data.recycle();
      reply.recycle();
    }
  }
  
  /**
   * Sends the request and returns the reply; the caller recycles the reply.
   */
  public final Parcel transactForReply(int code, Parcel data) 
          throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      binder.transact(code, data, reply, 0);
      reply.readException();
    } catch (RuntimeException t) {
      reply.recycle();
      throw t;
    } finally {
      data.recycle();
    }
    return reply;
  }
  
  @Override
  public final IBinder asBinder() {
    return binder;
  }
}

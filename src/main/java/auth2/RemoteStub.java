/*
 * Each stub attaches itself under its descriptor at construction, so queryLocalInterface finds the
 * object within the same process, and asBinder returns the stub itself.
 */
package auth2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the binder stubs here: a local binder registered under its interface descriptor.
 */
public abstract class RemoteStub extends Binder implements IInterface {

  protected RemoteStub(String descriptor) {
    attachInterface(this, descriptor);
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}

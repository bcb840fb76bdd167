/*
 * Checks that the proxy from AdvertisingIdServiceStub.asInterface sends setOptOut's flag over a
 * Binder and reads the reply back. EchoService enforces the interface token, reads one int and
 * writes it back after a no-exception header, so the call returns exactly the flag it sent.
 */
package evritix;

import static org.junit.Assert.assertFalse;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdServiceProxyTest {

    /** A service that answers transaction 2 with the opt-out flag it was sent. */
    private static final class EchoService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws if the proxy wrote a different interface descriptor, which makes the test
            // fail.
            data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            int flag = data.readInt();
            // The no-exception header comes first, since the caller reads it before the returned
            // value.
            reply.writeNoException();
            reply.writeInt(flag);
            return true;
        }
    }

    @Test
    public void setOptOutSendsTheGivenFlag() throws Exception {
        AdvertisingIdService service = AdvertisingIdServiceStub.asInterface(new EchoService());

        // The flag sent is false, so an echoed false shows it went through unchanged.
        assertFalse(service.setOptOut(false));
    }
}

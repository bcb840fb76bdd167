// Stand-in support under Robolectric: BluetoothAdapter.getRemoteDevice(byte[]) hands out the same
// cached device as getRemoteDevice(String), so a stand-in lock installed on its MAC is the device
// the app connects to (Robolectric's own shadow builds a new device for a byte address).
package standin.legacylock;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@Implements(BluetoothAdapter.class)
public class ShadowLockBluetoothAdapter extends ShadowBluetoothAdapter {

    /**
     * No six-byte length check here, unlike Android, which throws IllegalArgumentException for any
     * other length.
     */
    @Implementation
    protected BluetoothDevice getRemoteDevice(byte[] address) {
        StringBuilder mac = new StringBuilder();
        for (byte b : address) {
            mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        return getRemoteDevice(mac.toString());
    }
}

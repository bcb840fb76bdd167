package app.selsaria;

import app.ble.SelsariaUuids;
import java.util.UUID;

/**
 * Constants shared by the SelsaRia provisioning flow; the UUIDs are aliases of SelsariaUuids, so
 * changing them there changes them here.
 */
public final class SelsariaConstants {
    public static final String selsariaName = "SELSARIA";
    public static final String keyBleDevice = "key_ble_device";
    public static final String configureParam = "configure_param";

    /**
     * Key length in bits, so 128 gives a 16-byte key.
     */
    public static final int aesKeyBits = 128;

    public static final UUID serviceUuid = SelsariaUuids.SERVICE_UUID;
    public static final UUID writeCharUuid = SelsariaUuids.WRITE_UUID;
    public static final UUID notifyCharUuid = SelsariaUuids.NOTIFY_UUID;

    public static final int maxAttempts = 15;

    public static final int maxDataBytes = 512;
}

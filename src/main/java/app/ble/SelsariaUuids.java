/*
 * Holds the fixed GATT UUIDs used to reach the bridge: the service to discover, the characteristic
 * to write frames to, the one that notifies and the descriptor that switches notifications on.
 */
package app.ble;

import java.util.UUID;

/**
 * GATT UUIDs of the Wi-Fi bridge's provisioning service: the app writes frames to WRITE_UUID and
 * the bridge answers on NOTIFY_UUID.
 */
public final class SelsariaUuids {
    /**
     * Only constants live here, so the class is never instantiated.
     */
    private SelsariaUuids() {
    }

    /**
     * All four use the Bluetooth base UUID and differ only in their 16-bit short form: ffff, ff01,
     * ff02 and 2902.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffff-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    /** Client characteristic configuration descriptor (enables notifications). */
    public static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}

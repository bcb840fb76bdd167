/*
 * The BLE layer reports through these callbacks, per device address: a door status when the signal
 * changes, each connection state change, and each received message. The last two may throw.
 */
package ble;

import app.lock.protocol.BleMessage;
import packet.DoorStatus;
import protocol.ConnectionState;

/**
 * What the BLE connector and its session report to the controller.
 */
public interface ConnectionListener {
    void onRssiChanged(String deviceAddress, DoorStatus doorStatus);

    void onConnectionStateChanged(String deviceAddress, ConnectionState connectionState) throws Exception;

    void onMessage(String deviceAddress, BleMessage bleMessage) throws Exception;
}

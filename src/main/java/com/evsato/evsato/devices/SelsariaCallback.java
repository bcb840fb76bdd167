/*
 * Base class that a caller extends to hear from SelsariaClient: first the GATT setup, then the
 * results of security negotiation, parameter configuration, status, version and scan queries, and
 * custom data sent or received. Every result carries the client that produced it, so one callback
 * object can serve several clients. Only the methods a subclass overrides take effect, and the
 * rest stay empty, so a subclass handles just the events it needs.
 */
package com.evsato.evsato.devices;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;

import response.DeviceScanResult;
import response.DeviceStatus;
import response.DeviceVersion;
import selsaria.SelsariaClient;

/**
 * What the bridge provisioning client reports; a status of 0 means success. Each method does
 * nothing unless overridden.
 */
public abstract class SelsariaCallback {

    /** The bridge reported an error frame, or the client could not send or read one. */
    public void onError(SelsariaClient client, int errCode) {
    }

    /**
     * Services are discovered and notifications enabled; service or a characteristic is null when
     * the bridge lacks it.
     */
    public void onGattPrepared(SelsariaClient client, BluetoothGatt gatt, BluetoothGattService service,
                               BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
    }

    public void onNegotiateSecurityResult(SelsariaClient client, int status) {
    }

    public void onPostConfigureParams(SelsariaClient client, int status) {
    }

    public void onDeviceStatusResponse(SelsariaClient client, int status, DeviceStatus response) {
    }

    public void onDeviceVersionResponse(SelsariaClient client, int status, DeviceVersion response) {
    }

    /**
     * All scanned devices of one result arrive together as a single list, with one status.
     */
    public void onDeviceScanResult(SelsariaClient client, int status, List<DeviceScanResult> results) {
    }

    public void onPostCustomDataResult(SelsariaClient client, int status, byte[] data) {
    }

    public void onReceiveCustomData(SelsariaClient client, int status, byte[] data) {
    }
}

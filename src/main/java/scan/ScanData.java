/*
 * Extends a scanned BLE device with a BleType and product info, both assigned through setters, and
 * a toString that prints the device's fields. Several getters are aliases: getDoorInfo and
 * getDoorLock return the same product info, getDeviceData returns the object itself, and getUid
 * returns the inherited permanent UUID.
 */
package scan;

import androidx.annotation.NonNull;

import java.io.Serializable;

import device.BleDevice;

import app.doorlock.api.ProductInfo;

public class ScanData extends BleDevice implements Serializable {
    public BleType bleType;
    public ProductInfo productInfo;

    public void setBleType(BleType bleType) {
        this.bleType = bleType;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    @NonNull
    @Override
    public String toString() {
        // Product info is left out of the string, and bleType prints as null until it has been
        // set.
        return "deviceName:" + getDeviceName() +
                " rssi:" + getRssi() +
                " mac:" + getMac() +
                " bleType:" + getBleType() +
                " bleMode:" + getBleMode() +
                " lock:" + getLock() +
                " door:" + getDoor() +
                " battery:" + getBattery() +
                " eventCnt:" + getEventCnt();
    }

    public BleType getBleType() {
        return bleType;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    // The registration screens read the product info and the device under these names.

    public ProductInfo getDoorInfo() {
        return productInfo;
    }

    public ProductInfo getDoorLock() {
        return productInfo;
    }

    public ScanData getDeviceData() {
        return this;
    }

    /** The lock's permanent UUID from its advertisement. */
    public String getUid() {
        return getPermanentUuid();
    }
}

/*
 * Holds one scan result as plain fields, with several getter and setter names per field so
 * scanners and screens can each use their own. Every alias reads or writes the same field, so a
 * value set under one name is seen under all the others. Nothing is parsed here: the scanners
 * decode the advertisement and call the setters.
 */
package device;

import java.io.Serializable;

import app.ble2.BleMode;
import util.HexUtil;

/**
 * A lock found by a BLE scan: its name, address, signal strength and the manufacturer data of its
 * advertisement (bytes 6-7 battery, byte 8 flag, bytes 9-13 five status bytes, or bytes 9-12 four
 * count bytes when the flag is not 1). The two scanners fill it under their own setter names.
 */
public class BleDevice implements Serializable {
    public String name;
    public String address;
    public int rssi;
    public String permanentUuid;
    /**
     * Stored as a short; getBattery and getBatteryCapacity widen it to int with the same value.
     */
    public short batteryLevel;
    /**
     * Holds the flag byte. setOpened and setDataFlag both write it, and getOpenFlag and
     * getLockSensorStatus both read it.
     */
    public int opened;
    /**
     * All five stay -1 unless a setter below is called, which separates "never set" from a status
     * byte of 0.
     */
    public int firstStatus = -1;
    public int secondStatus = -1;
    public int thirdStatus = -1;
    public int fourthStatus = -1;
    public int fifthStatus = -1;
    public byte[] countData;
    /**
     * Has no setter; it is assigned through the public field.
     */
    public BleMode bleMode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeviceName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMacAddress() {
        return address;
    }

    public String getMac() {
        return address;
    }

    public String getBleMac() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public String getPermanentUuid() {
        return permanentUuid;
    }

    public void setPermanentUuid(String permanentUuid) {
        this.permanentUuid = permanentUuid;
    }

    public String getSerialNumber() {
        return permanentUuid;
    }

    public short getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(short batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Alias of setBatteryLevel.
     */
    public void setDataShort(short dataShort) {
        this.batteryLevel = dataShort;
    }

    public int getBattery() {
        return batteryLevel;
    }

    public int getBatteryCapacity() {
        return batteryLevel;
    }

    public int getOpenFlag() {
        return opened;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setDataFlag(int dataFlag) {
        this.opened = dataFlag;
    }

    public void setFirstStatus(int firstStatus) {
        this.firstStatus = firstStatus;
    }

    public void setSecondStatus(int secondStatus) {
        this.secondStatus = secondStatus;
    }

    public void setThirdStatus(int thirdStatus) {
        this.thirdStatus = thirdStatus;
    }

    public void setFourthStatus(int fourthStatus) {
        this.fourthStatus = fourthStatus;
    }

    public void setFifthStatus(int fifthStatus) {
        this.fifthStatus = fifthStatus;
    }

    /**
     * setDataByte9 to setDataByte13 write the same five fields as setFirstStatus to
     * setFifthStatus.
     */
    public void setDataByte9(int value) {
        this.firstStatus = value;
    }

    public void setDataByte10(int value) {
        this.secondStatus = value;
    }

    public void setDataByte11(int value) {
        this.thirdStatus = value;
    }

    public void setDataByte12(int value) {
        this.fourthStatus = value;
    }

    public void setDataByte13(int value) {
        this.fifthStatus = value;
    }

    /** Status bytes 9-13 in advertisement order: lock, door, last closed, last opened, door sensor. */
    public int getLock() {
        return firstStatus;
    }

    public int getLockStatus() {
        return firstStatus;
    }

    public int getDoor() {
        return secondStatus;
    }

    public int getDoorLockStatus() {
        return secondStatus;
    }

    public int getDoorLockStatusLastClosedTime() {
        return thirdStatus;
    }

    public int getDoorLockStatusLastOpenedTime() {
        return fourthStatus;
    }

    /**
     * Same field as getDoorLockStatusLastOpenedTime: both return the fourth status value.
     */
    public int getEventCnt() {
        return fourthStatus;
    }

    public int getDoorSensorStatus() {
        return fifthStatus;
    }

    public int getLockSensorStatus() {
        return opened;
    }

    public byte[] getCountData() {
        return countData;
    }

    public void setCountData(byte[] countData) {
        this.countData = countData;
    }

    /** The count bytes as hex: the sign the server's product info check takes (regModeSign). */
    public String getHashData() {
        // Null when no count bytes were set; otherwise HexUtil turns each byte into hex digits.
        return countData == null ? null : HexUtil.toHexString(countData);
    }

    public BleMode getBleMode() {
        return bleMode;
    }

    /** Sorted descending by the scanners: the strongest signal comes first. */
    public Integer getSortKey() {
        // Boxed rssi; e.g. -40 sorts ahead of -75 in a descending sort.
        return rssi;
    }
}

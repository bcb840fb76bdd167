/*
 * Runs a timed Bluetooth LE scan and turns matching advertisements into BleDevice records that are
 * handed to a ScanListener. Every constructor calls initBluetooth, which stores the context,
 * creates the device and address lists and fetches the scanner. startScan clears both lists,
 * starts a low-latency scan and posts finishScan to the main looper after scanTimeoutMillis. The
 * callback sends results whose names contain "KW_" or "OTA_" to processScanResult, which skips
 * repeated addresses and any address that differs from filterAddress. addDevice then builds the
 * record from the name, RSSI and manufacturer data and notifies the listener.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import device.BleDevice;

import android.annotation.TargetApi;

import util.HexUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import evsato.sdk.exception.EvsaToDevicePermissionException;

public class BleScanner {

    public static final String TAG = "BLEScanObj";

    /**
     * Key for reading this scan record's manufacturer-specific data in addDevice.
     */
    public static final int MANUFACTURER_ID = 1248;
    public Context context;
    public BluetoothLeScanner scanner;
    public ScanListener listener;

    /**
     * Compared with each advertised service UUID in hasServiceUuid.
     */
    public final UUID serviceUuid = UUID.fromString("50910001-C567-11E5-8822-0002A5D5C51B");
    /**
     * Delay in milliseconds before finishScan runs; the one-argument constructor keeps this
     * default.
     */
    public int scanTimeoutMillis = 10000;
    public List<BleDevice> devices;
    /**
     * Colon-separated addresses seen since the last startScan; isAlreadyScanned uses them so each
     * address is processed at most once per scan.
     */
    public List<String> scannedAddresses;

    /**
     * Compared with the device address after colons are removed, so "AA:BB:CC:DD:EE:FF" must be
     * given as "AABBCCDDEEFF"; null accepts every address.
     */
    public String filterAddress;
    @TargetApi(21)
    public ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            try {
                // getName returns null for devices that advertise no name, so such results are
                // skipped.
                if (result.getDevice().getName() != null) {

                    String device_name = result.getDevice().getName();
                    if (device_name.contains("KW_") || device_name.contains("OTA_")) {
                        processScanResult(result);
                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
    };

    /**
     * Compares rhs to lhs, which puts larger sort keys first.
     */
    public class DeviceComparator implements Comparator<BleDevice> {
        @Override
        public int compare(BleDevice lhs, BleDevice rhs) {
            return rhs.getSortKey().compareTo(lhs.getSortKey());
        }
    }

    public BleScanner(Context context) throws EvsaToDevicePermissionException {
        initBluetooth(context);
    }

    public BleScanner(Context context, int scanTimeoutMillis, ScanListener listener) throws EvsaToDevicePermissionException {
        this.scanTimeoutMillis = scanTimeoutMillis;
        this.listener = listener;
        this.filterAddress = null;
        initBluetooth(context);
    }

    public BleScanner(Context context, int scanTimeoutMillis, String filterAddress, ScanListener listener) throws EvsaToDevicePermissionException {
        this.scanTimeoutMillis = scanTimeoutMillis;
        this.listener = listener;
        this.filterAddress = filterAddress;
        initBluetooth(context);
    }

    public void startScan() {

        // Clearing both lists lets devices found in an earlier scan be reported again.
        devices.clear();
        scannedAddresses.clear();

        List<ScanFilter> scanFilters = new ArrayList<>();
        // A filter built with no criteria matches every advertisement; name matching happens in
        // onScanResult.
        ScanFilter filter = new ScanFilter.Builder().build();
        scanFilters.add(filter);

        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        // getBluetoothLeScanner returns null while Bluetooth is off, so the scanner is fetched
        // again here.
        if (scanner == null) {
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            scanner = bluetoothManager.getAdapter().getBluetoothLeScanner();
        }
        // Without a scanner no scan starts and no finishScan is posted, so the listener gets no
        // callback.
        if (scanner == null) {
            return;
        }
        scanner.startScan(scanFilters, scanSettings, scanCallback);

        // The timeout runs on the main thread, whichever thread called startScan.
        new Handler(Looper.getMainLooper()).postDelayed(() -> finishScan(), this.scanTimeoutMillis);
    }


    private void finishScan() {

        scanner.stopScan(scanCallback);
        // onScanFinished is called only when no device was added during this scan.
        if (devices.size() <= 0) {
            if (listener != null) {
                try {
                    listener.onScanFinished();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void processScanResult(ScanResult scanResult) {


        if (isAlreadyScanned(scanResult)) {
            return;
        }
        // The address is recorded before the filter check, so a device that is filtered out is not
        // examined again during this scan.
        scannedAddresses.add(scanResult.getDevice().getAddress());
        String deviceName = scanResult.getDevice().getName();
        String macAddress = scanResult.getDevice().getAddress().replace(":", "");

        if (filterAddress != null && !filterAddress.equals(macAddress)) {
            return;
        } else {
            addDevice(scanResult);
            // Debug text; it is built but not output.
            new StringBuilder().append("deviceName:").append(deviceName).append(" address:").append(macAddress)
                    .append(" filterMacAddr:").append(filterAddress);
        }
    }

    public final void addDevice(ScanResult result) {

        byte[] manufacturerData;
        String name = result.getDevice().getName();
        // The last four characters of the name become the permanent UUID, so "KW_1A2B" gives
        // "1A2B". With a shorter name, substring throws and onScanResult drops the device.
        String permanentUUID = name.substring(name.length() - 4);

        BleDevice device = new BleDevice();
        device.setName(name);
        device.setPermanentUuid(permanentUUID);
        device.setAddress(result.getDevice().getAddress());
        device.setRssi(result.getRssi());
        // This is null when the record has no data for MANUFACTURER_ID, and the device then keeps
        // only name, UUID, address and RSSI.
        manufacturerData = result.getScanRecord().getManufacturerSpecificData(MANUFACTURER_ID);
        if (manufacturerData != null) {
            // Debug text; it is built but not output.
            new StringBuilder().append("manufacturerData : ").append(HexUtil.toHexString(manufacturerData));

            // Bytes 6 and 7 are read as a big-endian short, ByteBuffer's default order, so 0x01,
            // 0x02 gives 258.
            device.setDataShort(ByteBuffer.wrap(new byte[]{
                    manufacturerData[6],
                    manufacturerData[7]}).getShort());

            // A byte 8 of 1 sets the flag and copies bytes 9 to 13; any other value gives flag 0
            // and -1 in each. The array must reach index 8, or index 13 when the flag is set.
            device.setDataFlag((manufacturerData[8] == 1) ? 1 : 0);
            if (manufacturerData[8] == 1) {
                device.setDataByte9(manufacturerData[9]);
                device.setDataByte10(manufacturerData[10]);
                device.setDataByte11(manufacturerData[11]);
                device.setDataByte12(manufacturerData[12]);
                device.setDataByte13(manufacturerData[13]);
            } else {
                device.setDataByte9(-1);
                device.setDataByte10(-1);
                device.setDataByte11(-1);
                device.setDataByte12(-1);
                device.setDataByte13(-1);
            }
        }
        // The device is stored before the listener call, so finishScan counts it even if
        // onDeviceFound throws.
        devices.add(device);
        listener.onDeviceFound(device);

    }

    public final void initBluetooth(Context context) throws EvsaToDevicePermissionException {
        this.context = context;
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();

        // Without an adapter the constructor fails before the lists are created.
        if (bluetoothAdapter == null) {
            throw new EvsaToDevicePermissionException("Ble not supported");
        }
        devices = new ArrayList<>();
        scannedAddresses = new ArrayList<>();
        // This may be null while Bluetooth is off; startScan fetches it again.
        scanner = bluetoothAdapter.getBluetoothLeScanner();
    }

    public final boolean isAlreadyScanned(ScanResult scanResult) {

        String address = scanResult.getDevice().getAddress();
        int scannedCount = scannedAddresses.size();
        // Linear search, so cost grows with the number of distinct addresses in the current scan.
        for (int i = 0; i < scannedCount; i++) {
            if (scannedAddresses.get(i).equals(address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first UUID equal to serviceUuid; an empty array gives false.
     */
    public final boolean hasServiceUuid(ParcelUuid[] uuidList) {

        boolean uuidOK = false;

        for (ParcelUuid uuid : uuidList) {

            if (uuid.getUuid().equals(serviceUuid)) {
                uuidOK = true;
                break;
            }
        }
        return uuidOK;
    }


}

/*
 * Runs Bluetooth LE scans for door locks, keeps a deduplicated list of matching devices and
 * reports it to a ScanListener. Each advertisement passes through scanCallback, which filters by
 * device name. It then goes to processScanResult, which drops repeats by MAC address and parses
 * the manufacturer data into a ScanData. In normal mode a device is added only after the
 * DoorApiClient lookup confirms its vendor, and the listener gets the whole list after each add.
 * In all-scan mode every device is added at once and the list is handed over when the period ends.
 * A task posted on the main looper ends each scan after scanPeriod milliseconds; startScan clears
 * the two shared lists first, while startTimedScan keeps them.
 */
package app.doorlock3;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import android.annotation.TargetApi;
import api.ApiCallback;
import api.DoorApiClient;
import app.doorlock.api.ProductInfo;
import app.message.DeviceInfoMessages.DeviceInfoResponse;
import scan.BleType;
import scan.ScanData;
import util.HexUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class BleScanner
{
    public static final String TAG = "BLEScanObj";

    /**
     * Shared instance created by getInstance; the public constructors build separate scanners that
     * do not touch it.
     */
    public static BleScanner instance = null;
    public BluetoothAdapter adapter;
    public BluetoothLeScanner scanner;
    public Context context;
    /**
     * Devices accepted during the current scan. The same list object is handed to listeners, is
     * later sorted in place, and is cleared by the next startScan, so holders of it see those
     * changes.
     */
    public List<ScanData> scanResults;
    /**
     * MAC addresses already seen in this scan, including devices later filtered out or whose data
     * failed to parse; used only for the repeat check.
     */
    public List<String> scannedAddresses;

    public final UUID SERVICE_UUID = UUID.fromString("50910001-C567-11E5-8822-0002A5D5C51B");
    /**
     * Scan length in milliseconds used for the delayed stop task; each start call overwrites it.
     */
    public int scanPeriod = 10000;
    public ScanListener listener;
    public boolean stopped = false;
    /**
     * When true, devices are added without the server lookup and reported once at the end of the
     * period instead of after each add.
     */
    public boolean allScan = false;

    /**
     * Company identifier used to pick the manufacturer-specific block out of each advertisement.
     */
    public static final int MANUFACTURER_ID = 0x04E0;

    /**
     * The first call wins: a context passed later is ignored, and only the application context is
     * stored in the instance.
     */
    public static BleScanner getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new BleScanner(context.getApplicationContext());
        }

        return instance;
    }

    public BleScanner(Context context)
    {
        initBluetooth(context);
    }
    /**
     * Sets period and listener before initBluetooth; the listener is replaced by whichever start
     * call comes next.
     */
    public BleScanner(Context context, int scanTime, ScanListener listener)
    {
        scanPeriod = scanTime;
        this.listener = listener;

        initBluetooth(context);
    }

    /**
     * Sets the mode before startScan so the delayed task started there sees it; stopScan2 resets
     * it to false.
     */
    public void startScanAll(boolean allFlag, int millis, ScanListener listener)
    {
        allScan = allFlag;
        startScan(millis, listener);
    }
    /**
     * Sorts scanResults in place, descending by sort key, and returns that same list rather than a
     * copy.
     */
    public List<ScanData> getSortedResults()
    {
        ScanDataComparator c = new ScanDataComparator();
        Collections.sort(scanResults, c);

        return scanResults;
    }
    /**
     * Stops the radio scan but does not remove the delayed task posted by a start call, so that
     * task still runs at the end of the period and calls onScanStopped; clearing allScan here
     * keeps that task from calling onDevicesFound.
     */
    public void stopScan2()
    {
        allScan = false;
        stopped = true;

        if (scanner != null && adapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }
    }
    public void clearListener()
    {
        listener = null;
    }

    /**
     * Unlike startScan, keeps earlier results and seen addresses, so devices found before are
     * neither cleared nor reported again, and its end task goes through finishScan, which never
     * calls onDevicesFound. Returns without any callback when Bluetooth is off.
     */
    public void startTimedScan(int millis, ScanListener listener)
    {
        if (adapter.isEnabled() == false) {
            return;
        }

        scanPeriod = millis;
        this.listener = listener;

        allScan = false;
        stopped = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            List<ScanFilter> filters = new ArrayList<>();
            // A filter built with no criteria matches every advertisement; name filtering happens
            // in onScanResult.
            ScanFilter filter = new ScanFilter.Builder()
                    .build();
            filters.add(filter);

            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .build();

            if(scanner != null)
            {
                scanner.startScan(filters, settings, scanCallback);
            }

            // The stop task is posted to the main looper, so it runs there after scanPeriod
            // whichever thread called this method.
            Handler handler = new Handler(Looper.getMainLooper());
            // The end task is bound to this call's listener, so a later clearListener or start
            // call does not redirect onScanStopped for this scan.
            final ScanListener callback = listener;
            handler.postDelayed(() -> finishScan(callback), scanPeriod);

            callback.onScanStarted();
        }
    }

    /**
     * Stops the radio scan if possible, sorts the results and reports only onScanStopped; a null
     * callback is tolerated here.
     */
    private void finishScan(ScanListener callback)
    {
        if (scanner != null && adapter.isEnabled()) {
            scanner.stopScan(scanCallback);
        }

        ScanDataComparator c = new ScanDataComparator();
        Collections.sort(scanResults, c);

        if (callback != null) {
            callback.onScanStopped();
        }
    }

    /**
     * Every start and stop call passes this one instance, and stopScan matches the callback object
     * given to startScan, so both must use it.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScanCallback scanCallback = new ScanCallback()
    {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            new StringBuilder().append("onBatchScanResults results.size() : ").append(results.size());
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            new StringBuilder().append("onScanFailed errorCode : ").append(errorCode);
            super.onScanFailed(errorCode);
        }

        // Only devices with a non-null name containing one of the name markers go on. Any
        // exception from parsing or from setting up the lookup is caught and dropped here, so it
        // does not propagate out of the callback.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            try {
                if (result.getDevice().getName() != null) {
                    String name = result.getDevice().getName();
                    if (name.contains("KW_") || name.contains("EvsaTo") || name.contains("EvsaTo_") || name.contains("RN_")) {
                        new StringBuilder().append("scanRecord = ").append(result.getDevice().getAddress());
                        new StringBuilder().append("scanRecord = ").append(result.getDevice().getName());
                        processScanResult(result);
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    };

    /**
     * Linear search over scannedAddresses with exact string comparison; the cost grows with the
     * number of devices seen.
     */
    public final boolean isAlreadyScanned(final ScanResult result)
    {
        boolean retFlag = false;
        String address = result.getDevice().getAddress();

        for(String addr : scannedAddresses)
        {
            if(addr.equals(address))
            {
                retFlag = true;
                break;
            }
        }

        return retFlag;
    }

    /**
     * The address is recorded before building and filtering, so a device skipped or failing here
     * is not reconsidered until startScan clears the list.
     */
    public final void processScanResult(final ScanResult info)
    {
        if(!isAlreadyScanned(info))
        {
            scannedAddresses.add(info.getDevice().getAddress());

            ScanData scanData = buildScanData(info);
            new StringBuilder().append("addScanData : ").append(scanData.getAddress()).append(" ")
                    .append(scanData.getBleType()).append(" ").append(allScan);

            if(!allScan)
            {
                // In normal mode a NEW-generation device whose open flag is 1 is dropped; every
                // other device goes to the server lookup.
                if (scanData.getBleType() == BleType.NEW && scanData.getOpenFlag() == 1)
                {
                    return ;
                }
                else
                {
                    queryProductThenAdd(scanData);
                }
            }
            else
            {
                // All-scan mode skips the lookup, so product info stays null.
                addScanData(scanData, null);
            }
        }
    }

    /**
     * The device is added only inside the callback, whenever DoorApiClient invokes it. Nothing is
     * added when the reply is not ok, the vendor does not match, or onError is called.
     */
    public final void queryProductThenAdd(final ScanData scanDataComm)
    {
        new StringBuilder().append("scanRecord modeCheckScanListAdd macAddr  : ").append(scanDataComm.getAddress());
        new StringBuilder().append("scanRecord modeCheckScanListAdd hashData : ").append(scanDataComm.getHashData());

        DoorApiClient client = DoorApiClient.getInstance(context);
        final ScanData scanData = scanDataComm;
        // Colons are stripped from the MAC, so AA:BB:CC:11:22:33 becomes AABBCC112233.
        String macAddr = scanData.getAddress().replace(":", "");
        String strHashData = scanData.getHashData();

        client.updateDoorLockSetting(macAddr, strHashData, new ApiCallback() {
            @Override
            public void onSuccess(Object data)
            {
                // The success data is expected to be a DeviceInfoResponse; the cast throws
                // ClassCastException for any other type.
                DeviceInfoResponse response = (DeviceInfoResponse)data;
                if (response.getMessage().equals("ok"))
                {
                    // This is a substring check, so any vendor text containing "EVSATO" or
                    // "GUARDTEC" is accepted.
                    if(response.getPayload().getVendor().contains("EVSATO") || response.getPayload().getVendor().contains("GUARDTEC"))
                    {
                        new StringBuilder().append("modeCheckScanListAdd add : ").append(scanData.getAddress());
                        addScanData(scanData, response.getPayload());
                    }
                    else
                    {
                        new StringBuilder().append("modeCheckScanListAdd 3rd Party skip : ").append(scanData.getAddress());
                    }
                }
            }

            @Override
            public void onError(String s)
            {
                new StringBuilder().append("scanRecord modeCheckScanListAdd : ").append(s);
            }
        });
    }

    /**
     * There is no repeat check here; callers rely on processScanResult's address check. In normal
     * mode the listener gets the whole, unsorted list after each add; in all-scan mode it waits
     * for the end-of-period task.
     */
    public final void addScanData(final ScanData scanDataComm, final ProductInfo productInfoData)
    {
        scanDataComm.setProductInfo(productInfoData);
        scanResults.add(scanDataComm);
        new StringBuilder().append("scanRecord scanDataAdd  : ").append(scanDataComm.getAddress());

        if(allScan == false && listener != null ) {
            listener.onDevicesFound(scanResults);
        }
    }

    /**
     * If Bluetooth is off, returns before clearing anything or calling any listener method.
     * Otherwise both lists are cleared first, so the scan starts from nothing and listeners
     * holding the old list see it emptied.
     */
    public void startScan(int millis, ScanListener listener)
    {
        if (adapter.isEnabled() == false) {
            return;
        }

        scanPeriod = millis;
        this.listener = listener;
        final ScanListener callback = listener;

        stopped = false;

        scanResults.clear();
        scannedAddresses.clear();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            List<ScanFilter> filters = new ArrayList<>();
            ScanFilter filter = new ScanFilter.Builder()
                    .build();
            filters.add(filter);

            ScanSettings settings = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                    .build();

            if(scanner != null)
            {
                scanner.startScan(filters, settings, scanCallback);
            }

            Handler handler = new Handler(Looper.getMainLooper());
            // after the scan period: sort, report results in all-scan mode and stop scanning
            handler.postDelayed(new Runnable()
                               {
                                   @Override
                                   public void run() {
                                       ScanDataComparator c = new ScanDataComparator();
                                       Collections.sort(scanResults, c);

                                       if(allScan && callback != null)
                                       {
                                           new StringBuilder().append("addScanData end ").append(allScan).append(" ")
                                                   .append(scanResults.size());
                                           callback.onDevicesFound(scanResults);
                                       }

                                       if (scanner != null && adapter.isEnabled()) {
                                           scanner.stopScan(scanCallback);
                                       }

                                       callback.onScanStopped();
                                   }
                               }
                    , scanPeriod);

            // Called after the scan is requested and the stop task is posted.
            callback.onScanStarted();
        }
    }

    /**
     * Order matters: "KW_" is tested first. Any name containing neither "KW_" nor "EvsaTo_" is
     * classed OLD, including "EvsaTo" without an underscore and "RN_". A null name throws.
     */
    public final BleType classifyGeneration(final ScanResult result)
    {
        BleType type;
        String deviceName = result.getDevice().getName();

        if(deviceName.contains("KW_"))
		{
			type = BleType.NEW;
		}
        else if (deviceName.contains("EvsaTo_"))
        {
            type = BleType.MIDDLE;
        }
		else
		{
			type = BleType.OLD;
		}

        return type;
    }

    /**
     * Used when the advertisement has no block for MANUFACTURER_ID. Battery, open and status
     * fields keep whatever defaults ScanData has, and count data is set to null.
     */
    public final ScanData buildBasicScanData(final ScanResult result)
    {
        ScanData retData = new ScanData();
        retData.setName(result.getDevice().getName());
        retData.setAddress(result.getDevice().getAddress());
        retData.setRssi(result.getRssi());
        retData.setBleType(classifyGeneration(result));
        retData.setCountData(null);

        return retData;
    }

    public final ScanData buildScanData(final ScanResult result)
    {
        // getManufacturerSpecificData returns null when the advertisement lacks this company's
        // block, which selects the basic path.
        byte[] manufacturerData = result.getScanRecord().getManufacturerSpecificData(MANUFACTURER_ID);
        if(manufacturerData == null)
        {
            return buildBasicScanData(result);
        }
        else
        {
            new StringBuilder().append("manufacturerData : ").append(HexUtil.toHexString(manufacturerData));
            ScanData retData = new ScanData();
            retData.setName(result.getDevice().getName());
            retData.setAddress(result.getDevice().getAddress());
            retData.setRssi(result.getRssi());
            retData.setBleType(classifyGeneration(result));

            // bytes 6-7: short value, byte 8: flag that selects the layout of the bytes from 9 on
            int bytePos = 6;
            byte[] batteryLevel = new byte[2];
            // ByteBuffer reads big-endian by default, so bytes 0x00 and 0x5A at positions 6 and 7
            // give 90.
            System.arraycopy(manufacturerData, bytePos, batteryLevel, 0, 2);
            retData.setBatteryLevel(ByteBuffer.wrap(batteryLevel).getShort());
            bytePos += 2;

            boolean isOpened = manufacturerData[bytePos++] == 0x01;
            retData.setOpened(isOpened ? 1 : 0);

            // 6 + 2 is index 8, the same byte just read as the open flag. So an open device (value
            // 1) carries five status bytes at 9 to 13, any other value carries four count bytes at
            // 9 to 12, and bytes 0 to 5 are never read.
            if(manufacturerData[6 + 2] == 0x01)
            {
                retData.setFirstStatus(manufacturerData[bytePos++]);
                retData.setSecondStatus(manufacturerData[bytePos++]);
                retData.setThirdStatus(manufacturerData[bytePos++]);
                retData.setFourthStatus(manufacturerData[bytePos++]);
                retData.setFifthStatus(manufacturerData[bytePos++]);
            }
            else
            {
                retData.setFirstStatus(-1);
                retData.setSecondStatus(-1);
                retData.setThirdStatus(-1);
                retData.setFourthStatus(-1);
                retData.setFifthStatus(-1);

                // The count path needs at least 13 bytes and the status path 14. A shorter block
                // throws ArrayIndexOutOfBoundsException, which onScanResult swallows while the
                // address stays in scannedAddresses.
                byte[] countData = new byte[4];
                System.arraycopy(manufacturerData, bytePos, countData, 0, 4);
                retData.setCountData(countData);
            }

            return retData;
        }
    }

    /**
     * When the device has no adapter this returns before creating the lists or scanner, leaving
     * them null.
     */
    public final void initBluetooth(Context context)
    {
        this.context = context;
        BluetoothManager manager = (BluetoothManager)context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager.getAdapter();
        if(adapter == null) return;

        scanResults = new ArrayList<>();
        scannedAddresses = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // The scanner is fetched once here; start and stop calls check it for null before use.
            scanner = adapter.getBluetoothLeScanner();
        }
    }

    public static class ScanDataComparator implements Comparator<ScanData>
    {
        @Override
        public int compare(ScanData scanData, ScanData t1) {
            return t1.getSortKey().compareTo(scanData.getSortKey());
        }
    }
}

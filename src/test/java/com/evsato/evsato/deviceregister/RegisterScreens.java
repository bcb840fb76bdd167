/*
 * Shared base for the registration screen tests. Before each test it points BaseApplication's
 * session at the DoorLockManager instance and resets BaseActivity's static flow state.
 * registeredLock pre-registers the lock with a random token, registers it through the client, and
 * copies the uid from the reply and the group uid from the server's record into a DeviceInfo.
 * scanData and flow wrap that DeviceInfo, with the scan result, as the extras each screen is
 * started with. nextScreen polls the started-activity queue so a test can wait for a screen that
 * moves on asynchronously.
 */
package com.evsato.evsato.deviceregister;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;

import app.doorlock.api.ProductInfo;
import app.doorlock3.DoorLockManager;
import app.doorlock3.LockJobs;
import app.message.DoorLockMessages;
import device.model.DeviceInfo;
import scan.BleType;
import scan.ScanData;
import standin.kwlock.KwLockKeys;

/** The registration screens with the stand-in server and a stand-in "KW_" lock it knows. */
public abstract class RegisterScreens extends LockJobs {

    /**
     * Runs before every test. BaseActivity's fields are static, so they are reset here to an empty
     * cached value and isStarted false, whatever the previous test left.
     */
    @Before
    public void oneSession() {
        // the screens reach the session both through BaseApplication and DoorLockManager.getInstance
        BaseApplication.sessionManager = DoorLockManager.getInstance(
                RuntimeEnvironment.getApplication(), BaseApplication.getUniqueIdBase64());
        BaseActivity.cachedValue = "";
        BaseActivity.isStarted = false;
    }

    /** The lock registered on the server (activated, as registration leaves it), as the flow carries it. */
    protected DeviceInfo registeredLock() throws Exception {
        lock.advertise(-50);
        // A fresh 24-byte random token is made on each call. preRegister returns the lock key that
        // goes to the server, and the token is kept in keys under the lock's MAC key.
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        byte[] lockKey = lock.preRegister(token);
        // NO_WRAP keeps the Base64 text on one line, with no line breaks added.
        keys.tokens.put(KwLockKeys.key(MAC), Base64.encodeToString(token, Base64.NO_WRAP));
        // The reply is cast to DoorLockResultResponse, and its payload is used as the new lock's
        // uid.
        Object reply = call(cb -> client.registerDoorLockWithRefresh(lock.serialNo, "ek", "sign", 0L,
                Base64.encodeToString(lockKey, Base64.NO_WRAP), "JP", "DoorLock1", "Home", null, "KW-100", "UTC", cb));
        DeviceInfo info = new DeviceInfo();
        info.setDoorLockUid(((DoorLockMessages.DoorLockResultResponse) reply).getPayload());
        info.setBleMac(KwLockKeys.key(MAC));
        info.setSerialNo(lock.serialNo);
        info.setModel("KW-100");
        // The group uid is not taken from the reply but read back from the server's stored record
        // for this lock uid.
        info.setGroupUid(server.state.locks.get(info.getDoorLockUid()).get("groupUid").getAsString());
        info.setGroupName("Home");
        // These feature values describe a lock that reads cards and fingerprints and has a master
        // PIN. UserPinCodeTest relies on them to be offered the card and fingerprint steps.
        info.setFeatureGenerationNo(1);
        info.setFeatureSlotCount(standin.kwlock.KwLockStandIn.SLOTS);
        info.setFeatureFingerprintType(1);
        info.setFeatureRFCardType(1);
        info.setFeatureSupportMasterPin(true);
        return info;
    }

    /** What the scan handed on: the lock's advertisement and product info. */
    protected ScanData scanData() {
        ScanData data = new ScanData();
        data.setAddress(MAC);
        data.setBleType(BleType.NEW);
        ProductInfo product = new ProductInfo();
        product.serialNo = lock.serialNo;
        product.featureRFCardType = 1;
        product.featureFingerprintType = 1;
        product.featureSupportMasterPin = true;
        data.setProductInfo(product);
        return data;
    }

    /** The intent a step of the flow is started with. */
    protected Intent flow(Class<? extends Activity> screen, DeviceInfo info) {
        // Every step gets both extras under the keys the screens read: "scanData" and
        // "doorLockInfoData".
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("scanData", scanData())
                .putExtra("doorLockInfoData", info);
    }

    /**
     * Casts the view to EditText, so an id that is not an EditText fails with ClassCastException.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the looper until the screen starts the next one, and returns its intent. */
    protected static Intent nextScreen(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda store the intent, since a local variable captured by
        // a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue. The condition
        // therefore both takes and tests it, and the first intent found ends the wait.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 30000);
        return next[0];
    }
}

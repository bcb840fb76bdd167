/*
 * Base for the invite tests, on top of BoundLock. `registeredLock` registers the lock on `server`
 * through the real DoorApiClient, and `inviteTab` opens MainActivity on its invite tab with a lock
 * in the local store. The client's profile, the local DoorLockManager store and
 * `BaseApplication.sessionManager` last for the whole process, so `forgetTheJob` resets them after
 * every test. Screens that name the user or read the lock need `registeredLock` (or `bind`) to
 * have run first.
 */
package com.evsato.evsato.invite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import java.lang.reflect.Field;
import java.security.SecureRandom;

import org.junit.After;
import org.robolectric.Robolectric;

import api.DoorApiClient;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.MainActivity;
import com.evsato.evsato.R;

import app.doorlock3.BoundLock;
import app.jalretec.InviteFragment;
import app.message.DoorLockMessages;
import device.model.DeviceInfo;
import standin.kwlock.KwLockKeys;

/** The stand-in server with a stand-in lock; the invite jobs start from a lock the user has. */
public abstract class InviteJobs extends BoundLock {
    /**
     * Read when the test instance is created, before any test swaps it, so `forgetTheJob` can put
     * back the session the app started with.
     */
    private final app.doorlock3.DoorLockManager appSession = BaseApplication.sessionManager;

    /**
     * The client, the store and the session are one per process: what a job left there (the signed-in
     * profile, stored and guest doors, the store's loaded lists, a swapped session) must not reach the next test.
     */
    @After
    public void forgetTheJob() throws Exception {
        // `userInfo` is private, so reflection clears it. Otherwise the next test would start with
        // this test's signed-in profile already loaded.
        Field profile = DoorApiClient.class.getDeclaredField("userInfo");
        profile.setAccessible(true);
        profile.set(client, null);
        // Clearing local data alone does not reset the store's loaded lists, so they are nulled
        // separately below.
        app.doorlock.DoorLockManager.clearAllLocalData();
        // the main screen's tabs leave the store's lists loaded: the next test reloads them
        app.doorlock.DoorLockManager.doorLockList = null;
        app.doorlock.DoorLockManager.groupList = null;
        BaseApplication.sessionManager = appSession;
    }

    /** The main screen (a signed-in user, the lock in the store) switched to its invite tab. */
    protected InviteFragment inviteTab(DeviceInfo device) throws Exception {
        // MainActivity finds the lock in the local store, so the lock is added before the activity
        // is built.
        app.doorlock.DoorLockManager.addDoorLock(device);
        // the property chosen last (one per process, so an earlier test's may be there)
        BaseApplication.setPushToken(device.getGroupUid());
        // After `setup()` the activity is resumed. The invite menu click swaps the fragment in
        // `frameLayout`, which is awaited (up to 5 s) before idling so the tab's children exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_menu_invite).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof InviteFragment, 5000);
        shadowOf(Looper.getMainLooper()).idle();
        return (InviteFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The stand-in lock registered on the server for the signed-in user (as registration leaves it), not bound. */
    protected DeviceInfo registeredLock() throws Exception {
        // the screens name the signed-in user from the client's profile, which sign-in loads
        call(cb -> client.refreshUserInfo(cb));
        // A fresh 24-byte random token goes to `lock.preRegister`, which returns the key sent with
        // the registration. The same token is stored Base64-encoded without line breaks in
        // `keys.tokens` under `KwLockKeys.key(MAC)`.
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        byte[] lockKey = lock.preRegister(token);
        keys.tokens.put(KwLockKeys.key(MAC), Base64.encodeToString(token, Base64.NO_WRAP));
        // The reply is a DoorLockResultResponse whose payload is the new lock uid. The group uid
        // is then read from the server's lock record, since the reply does not carry it.
        Object reply = call(cb -> client.registerDoorLockWithRefresh(lock.serialNo, "ek", "sign", 0L,
                Base64.encodeToString(lockKey, Base64.NO_WRAP), "JP", "Door", "Home", null, "KW-100", "UTC", cb));
        DeviceInfo device = new DeviceInfo();
        device.setDoorLockUid(((DoorLockMessages.DoorLockResultResponse) reply).getPayload());
        device.setGroupUid(server.state.locks.get(device.getDoorLockUid()).get("groupUid").getAsString());
        device.setBleMac(KwLockKeys.key(MAC));
        device.setSerialNo(lock.serialNo);
        device.setName("Door");
        device.setGroupName("Home");
        device.setModel("KW-100");
        // The feature fields are set by hand rather than read from the server: 100 slots, RF card,
        // fingerprint and master PIN support.
        device.setFeatureGenerationNo(1);
        device.setFeatureSlotCount(100);
        device.setFeatureRFCardType(1);
        device.setFeatureFingerprintType(1);
        device.setFeatureSupportMasterPin(true);
        return device;
    }
}

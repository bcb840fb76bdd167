/*
 * Base for tests that need a lock bound through the doorlock3 DoorLockManager. startBind
 * pre-registers the test lock with a random token, registers it on the server through the client
 * and builds a DeviceInfo from the reply and the server record, then binds it with this object as
 * the callback. Callback reports are recorded: onFailure appends {type, code, data} to results,
 * which result() takes out one at a time, and onStatusChanged collects statuses. Both lists are
 * CopyOnWriteArrayList, so the test thread can scan them while callbacks append from other
 * threads.
 */
package app.doorlock3;

import android.util.Base64;

import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import org.robolectric.RuntimeEnvironment;

import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.message.DoorLockMessages;
import command.CommandType;
import device.model.DeviceInfo;
import device.model.LockStatus;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import standin.kwlock.KwLockKeys;

/** A lock registered on the server and bound through the facade, with what its callback got. */
public abstract class BoundLock extends LockJobs implements DoorLockCallback {
    protected final List<Object[]> results = new CopyOnWriteArrayList<>();
    protected final List<DoorLockStatus> statuses = new CopyOnWriteArrayList<>();
    /**
     * The doorlock3 DoorLockManager, not the app.doorlock.DoorLockManager store used further down.
     */
    protected DoorLockManager facade;
    protected DeviceInfo info;

    /** Registers the lock on the server as an activated lock, then binds it (authdata, handshake). */
    protected void bind() throws Exception {
        startBind(null);
        // Up to 20 s for the link and handshake to complete.
        waitFor(facade::isConnected, 20000);
        // the event count asked on connect is answered before a job starts
        waitFor(() -> lock.log.contains("cmd E1"), 5000);
    }

    /** Registers the lock with its own public key (or the given one) and starts binding it. */
    protected void startBind(byte[] serverKey) throws Exception {
        // A fresh 24-byte token per bind. The lock keeps it, and it is stored under the MAC key
        // for the app side to find.
        byte[] token = new byte[24];
        new SecureRandom().nextBytes(token);
        byte[] lockKey = lock.preRegister(token);
        keys.tokens.put(KwLockKeys.key(MAC), Base64.encodeToString(token, Base64.NO_WRAP));
        // Null means the lock's own key, so a test can register a key that does not match the
        // lock.
        byte[] key = serverKey != null ? serverKey : lockKey;
        Object reply = call(cb -> client.registerDoorLockWithRefresh(lock.serialNo, "ek", "sign", 0L,
                Base64.encodeToString(key, Base64.NO_WRAP), "JP", "Door", "Home", null, "KW-100", "UTC", cb));
        info = new DeviceInfo();
        // The registration reply's payload is the new door lock uid, which the server record is
        // then read by.
        info.setDoorLockUid(((DoorLockMessages.DoorLockResultResponse) reply).getPayload());
        info.setBleMac(KwLockKeys.key(MAC));
        info.setSerialNo(lock.serialNo);
        info.setModel("KW-100");
        // Taken from the server's record, since the group is created by the server during
        // registration.
        info.setGroupUid(server.state.locks.get(info.getDoorLockUid()).get("groupUid").getAsString());
        info.setGroupName("Home");
        info.setFeatureGenerationNo(1);
        info.setFeatureFingerprintType(1);
        info.setFeatureRFCardType(1);
        info.setFeatureSupportMasterPin(true);
        if (app.doorlock.DoorLockManager.database != null) {
            // as registration does: the store knows the lock before the bind reads its events
            app.doorlock.DoorLockManager.addDoorLock(info);
        }
        facade = DoorLockManager.getInstance(RuntimeEnvironment.getApplication(), "app-uid");
        facade.bindDoorLock(info, this);
    }

    /** Waits for the next onFailure report of this command and returns {code, data}. */
    protected Object[] result(CommandType type) throws InterruptedException {
        // One-slot holder so the polling lambda can hand back the match.
        Object[][] found = new Object[1][];
        waitFor(() -> {
            for (Object[] r : results) {
                if (r[0] == type) {
                    // Removing the match means repeated calls for one type return its reports in
                    // the order they arrived.
                    results.remove(r);
                    // Drops the type and keeps {code, data}, so tests read [0] for the code and
                    // [1] for the data.
                    found[0] = new Object[]{r[1], r[2]};
                    return true;
                }
            }
            return false;
        }, 15000);
        return found[0];
    }

    @Override
    public void onStatusChanged(String uid, DoorLockStatus status) {
        statuses.add(status);
    }

    @Override
    public void onDoorLockEvent(String uid, DoorLockEvent event) {
    }

    @Override
    public void onDataReceived(String uid, LockStatus data) {
    }

    @Override
    public void onFailure(String uid, CommandType commandType, int errorCode, Object object) {
        // The tests read code 0 from here for commands that succeed, so every command's outcome
        // arrives through this method.
        results.add(new Object[]{commandType, errorCode, object});
    }

    @Override
    public void onCommandResult(String uid, CommandResult result) {
    }

    @Override
    public void onConnectionStateChange(String uid, EConnectionState state) {
    }
}

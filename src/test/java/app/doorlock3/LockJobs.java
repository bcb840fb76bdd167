/*
 * Before each test, clears the DoorLockManager and BleScanner singletons so the app creates them
 * afresh. It then creates a KwLockStandIn at MAC, announces it, and wraps the server's key store
 * in KwLockKeys, which takes the store's place. After each test the lock powers off and the modern
 * lock's wait thread is stopped. waitFor runs the looper in real time; passTime moves the looper's
 * clock forward instead.
 */
package app.doorlock3;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ServerCalls;
import standin.kwlock.KwLockKeys;
import standin.kwlock.KwLockStandIn;

/** The stand-in server and a stand-in "KW_" lock it knows, for the lock jobs. */
public abstract class LockJobs extends ServerCalls {
    protected static final String MAC = "A4:C1:38:5E:12:34";
    protected KwLockStandIn lock;
    protected KwLockKeys keys;

    @Before
    public void addLock() {
        DoorLockManager.instance = null;
        BleScanner.instance = null;
        lock = new KwLockStandIn(MAC);
        lock.announce(server);
        // The wrapper is built from the current server.keys before it replaces them, so it starts
        // from the existing store.
        keys = new KwLockKeys(server.keys);
        server.keys = keys;
    }

    /** The lock goes out of reach and the app's connection watchdog stops: no link or key exchange of this test reaches the next one. */
    @After
    public void removeLock() throws InterruptedException {
        lock.powerOff();
        // instance is still null when a test never made the app create a manager.
        if (DoorLockManager.instance != null) {
            DoorLockManager.instance.modernDoorLock.stopWaitThread();
        }
    }

    /** Runs the main looper (server answers, scan timers) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Unlike the await in LegacyLockJobs, this fails as soon as the deadline passes, with no
        // final check. idle() runs only tasks already due, so delayed tasks wait for passTime.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Lets the scan period pass on the main looper. */
    protected static void passTime(long millis) {
        // idleFor advances the looper's clock and runs every task that falls due in that window,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

package evsato.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.security.SecureRandom;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evsato.sdk.callback.DoorLockActivationCallback;
import evsato.sdk.callback.ResultCallback;
import standin.kwlock.KwLockStandIn;

@RunWith(RobolectricTestRunner.class)
public class DoorLockTest {
    static final String MAC = "A4:C1:38:00:12:34";

    static ResultCallback into(BlockingQueue<Integer> q) {
        return new ResultCallback() {
            @Override
            public void onResult(int result) {
                q.add(result);
            }
        };
    }

    @Test
    public void activatesThenConnectsWithTheLockKeyAndUnlocks() throws Exception {
        KwLockStandIn lock = new KwLockStandIn(MAC);
        byte[] token = new byte[24];
        byte[] eKey = new byte[16];
        new SecureRandom().nextBytes(token);
        new SecureRandom().nextBytes(eKey);
        BlockingQueue<Object> act = new ArrayBlockingQueue<>(8);
        DoorLock doorLock = new DoorLock(RuntimeEnvironment.getApplication());
        doorLock.activate(MAC, token, eKey, 0, new DoorLockActivationCallback() {
            @Override
            public void onDoorLockActivationSucceed(byte[] key) {
                act.add(key);
            }

            @Override
            public void onResult(int result) {
                act.add(result);
            }
        });
        assertEquals(0, act.poll(10, TimeUnit.SECONDS));
        byte[] lockKey = (byte[]) act.poll(5, TimeUnit.SECONDS);
        assertArrayEquals(KwLockStandIn.publicBytes(lock.lockKeys), lockKey);
        assertArrayEquals(token, lock.registrationToken);
        Thread.sleep(300);
        BlockingQueue<Integer> commit = new ArrayBlockingQueue<>(8);
        doorLock.activateCommit(into(commit));
        assertEquals(Integer.valueOf(0), commit.poll(5, TimeUnit.SECONDS));
        doorLock.disconnect();
        Thread.sleep(500);

        BlockingQueue<Integer> conn = new ArrayBlockingQueue<>(8);
        doorLock.connect(RuntimeEnvironment.getApplication(), MAC, lockKey, token, into(conn));
        Integer c = conn.poll(10, TimeUnit.SECONDS);
        assertEquals(Integer.valueOf(0), c);
        BlockingQueue<Integer> unlock = new ArrayBlockingQueue<>(8);
        doorLock.unlock(0, into(unlock));
        assertEquals(Integer.valueOf(0), unlock.poll(5, TimeUnit.SECONDS));
        assertEquals(0, lock.locked);
        assertTrue(lock.log.contains("cmd 31"));
    }
}

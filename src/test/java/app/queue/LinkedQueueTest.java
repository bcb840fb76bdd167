/*
 * Checks that LinkedQueue gives items back first in, first out, including both items of offerPair,
 * and that it refuses null.
 */
package app.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LinkedQueueTest {

    @Test
    public void givesBackInOrderWhatWasOffered() {
        LinkedQueue<String> queue = new LinkedQueue<>();
        queue.offer("lock");
        // offerPair adds both items in argument order, after the single item already queued.
        queue.offerPair("unlock", "status");

        assertEquals("lock", queue.poll());
        assertEquals("unlock", queue.poll());
        assertEquals("status", queue.poll());
        // Polling an empty queue returns null and does not throw.
        assertNull(queue.poll());
        assertTrue(queue.isEmpty());
    }

    @Test(expected = NullPointerException.class)
    public void refusesNull() {
        new LinkedQueue<String>().offer(null);
    }
}

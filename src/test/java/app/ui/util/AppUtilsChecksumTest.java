/*
 * Checks AppUtils.isValidChecksum with one serial that passes and two that fail: one with a data
 * character changed, one a character short.
 */
package app.ui.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The lock's QR serial check the QR scan screen applies before it registers a lock: 22 data
 * characters, then their char-code sum as four upper-case hex digits, then 4 unchecked characters.
 */
public class AppUtilsChecksumTest {

    @Test
    public void serialWithMatchingSumPasses() {
        // 'EVSATO0123456789ABCDEF' sums to 0x0574; the last four characters are not checked.
        assertTrue(AppUtils.isValidChecksum("EVSATO0123456789ABCDEF0574ZZZZ"));
    }

    @Test
    public void changedDataCharacterOrWrongLengthFails() {
        // 'F' becomes 'G' in the data part, so the sum rises by one and no longer matches 0574.
        assertFalse(AppUtils.isValidChecksum("EVSATO0123456789ABCDEG0574ZZZZ"));
        // 29 characters instead of 30: the same serial with one trailing character removed.
        assertFalse(AppUtils.isValidChecksum("EVSATO0123456789ABCDEF0574ZZZ"));
    }
}

/*
 * Checks that SmsRetrieverStatusCodes names its own code 36502 and passes other codes, such as 15,
 * to the common status code names.
 */
package app.sms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SmsRetrieverStatusCodesTest {

    @Test
    public void namesItsOwnCodesAndLeavesTheRestToTheCommonNames() {
        assertEquals("USER_PERMISSION_REQUIRED", SmsRetrieverStatusCodes.getStatusCodeString(36502));
        assertEquals("TIMEOUT", SmsRetrieverStatusCodes.getStatusCodeString(15));
    }
}

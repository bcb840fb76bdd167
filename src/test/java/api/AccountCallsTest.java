/*
 * Drives DoorApiClient's account calls against a local test server and checks both the parsed
 * answers and the server's state. Each test starts signed in as Ann through ServerCalls. Server
 * refusals arrive as parsed answers on the success path, while an unreachable server reaches the
 * failure path. The mailed sign-up code and the accounts needing migration are read from or
 * planted in server.state.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.message.AuthMessages;
import app.message.StringMessages;
import migration.MigrationCheckResponse;
import registration.AccountCreateResponses;
import response.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up, sign-in data, user key and migration check through DoorApiClient and the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest extends ServerCalls {

    @Test
    public void signUpWithMailedCodeGivesKeyAndProfile() throws Exception {
        // registerDoorLockDevice with purpose create-account makes the server record a code for
        // that address, which the next line reads back in place of a mailbox.
        ApiResponse.Result mail = (ApiResponse.Result) call(cb -> client.registerDoorLockDevice("en", "bob@example.com", "create-account", cb));
        assertEquals("ok", mail.getStatus());
        String code = server.state.mailedCodes.get("bob@example.com");

        AccountCreateResponses.AccountCreateResponse created = (AccountCreateResponses.AccountCreateResponse)
                call(cb -> client.addDoorLockGuest(code, "bob@example.com", "pw", "010", "en", "KR", cb));
        assertEquals("ok", created.getMessage());
        // The payload must be the userKey the server stored for the new account.
        assertEquals(server.state.userByAccount("bob@example.com").get("userKey").getAsString(), created.getPayload());

        // checkUserExists answers with plain strings, so these literals must match the server's
        // text exactly.
        assertEquals("has password", call(cb -> client.checkUserExists("bob@example.com", cb)));
        assertEquals("not exist", call(cb -> client.checkUserExists("nobody@example.com", cb)));
    }

    @Test
    public void wrongMailedCodeIsRefused() throws Exception {
        call(cb -> client.registerDoorLockDevice("en", "bob@example.com", "create-account", cb));
        // A code other than the mailed one is answered with a message on the success path, not a
        // failure.
        AccountCreateResponses.AccountCreateResponse created = (AccountCreateResponses.AccountCreateResponse)
                call(cb -> client.addDoorLockGuest("000000x", "bob@example.com", "pw", "010", "en", "KR", cb));
        assertEquals("wrong auth code", created.getMessage());
    }

    @Test
    public void userInfoAndUserKeyAreKeptByTheClient() throws Exception {
        // The user key is cleared first, so the later decryption can only work with the key
        // requestUserProfile brings back.
        client.setUserKey(null);
        AuthMessages.AuthResponse info = (AuthMessages.AuthResponse) call(client::refreshUserInfo);
        assertEquals("ok", info.getMessage());
        assertEquals(200, info.getCode());
        assertEquals("ann@example.com", info.getPayload().getAccount());
        assertEquals(user.get("userUid").getAsString(), client.getUserUid());
        // getTimestamp is in seconds; the test allows a minute of drift from now.
        assertTrue(Math.abs(client.getTimestamp() - System.currentTimeMillis() / 1000) < 60);

        StringMessages.StringPayloadResponse key = (StringMessages.StringPayloadResponse) call(client::requestUserProfile);
        assertEquals("ok", key.getMessage());
        // The server encrypts with the key just returned; decrypting it proves the client now
        // holds that key.
        String secret = standin.server.StandInServer.encrypt(key.getPayload(), "plain text");
        assertEquals("plain text", client.decryptString(secret));
    }

    @Test
    public void unknownTokenGetsRefusalWithStatus() throws Exception {
        // A token the server never accepted.
        client.setAccessToken("forged");
        AuthMessages.AuthResponse info = (AuthMessages.AuthResponse) call(client::refreshUserInfo);
        assertEquals("invalid token", info.getMessage());
        // The refusal still reaches onSuccess as a parsed answer with code 401 and a null payload.
        assertEquals(401, info.getCode());
        assertNull(info.getPayload());
    }

    @Test
    public void missingApiKeyIsRefused() throws Exception {
        // Only this test runs with a wrong key; ServerCalls sets the right one again before the
        // next test.
        System.setProperty(DoorApiClient.KEY_API_KEY, "wrong");
        MigrationCheckResponse check = (MigrationCheckResponse) call(cb -> client.requestDoorLockEvent("ann@example.com", cb));
        assertEquals("invalid api key", check.getStatus());
    }

    @Test
    public void migrationCheckAnswersTheStringsSignInCompares() throws Exception {
        MigrationCheckResponse none = (MigrationCheckResponse) call(cb -> client.requestDoorLockEvent("ann@example.com", cb));
        assertEquals("No need migration (Not a v2 user)", none.getPayload());
        // An entry in oldAccounts turns the account into one that needs migration.
        server.state.oldAccounts.put("old@example.com", "pw");
        MigrationCheckResponse needed = (MigrationCheckResponse) call(cb -> client.requestDoorLockEvent("old@example.com", cb));
        assertEquals("Need migration (EvsaTo)", needed.getPayload());
    }

    @Test
    public void unreachableServerGoesToTheFailureTheCallerOverrides() throws Exception {
        // Stopping the server first makes the request fail at the network level.
        server.stop();
        String[] failed = new String[1];
        // Only failure is overridden, so the test checks that this hook receives the error.
        client.refreshUserInfo(new ApiCallback() {
            @Override
            public void failure(String message) {
                failed[0] = message;
            }
        });
        // Same wait as ServerCalls.call: idle the main looper until the hook fires or ten seconds
        // pass.
        long end = System.currentTimeMillis() + 10000;
        while (failed[0] == null && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(failed[0] != null && !failed[0].isEmpty());
    }
}

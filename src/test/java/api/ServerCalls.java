/*
 * Base class of the call tests. Before each test it starts a fresh local server with a known API
 * key, points DoorApiClient at it through system properties and signs in Ann; after each test it
 * stops the server. call turns the client's callback style into a plain return value by idling the
 * Robolectric main looper until one callback fires.
 */
package api;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.evsato.evsato.BaseApplication;

import org.junit.After;
import org.junit.Before;

import java.util.function.Consumer;

import standin.server.StandInServer;

/** Starts the stand-in server for a test, points the client at it and waits for answers. */
public abstract class ServerCalls {
    /**
     * Passed both to the server and to the client's property, so the tests can swap the property
     * to see a refusal.
     */
    protected static final String KEY = "test-api-key";
    protected StandInServer server;
    protected DoorApiClient client;
    /**
     * Ann's record, created anew for each test; tests read her uid and key from it.
     */
    protected JsonObject user;

    /** A failed call, as onFailure reported it. */
    protected static class Failure {
        final String message;

        Failure(String message) {
            this.message = message;
        }
    }

    @Before
    public void startServer() throws Exception {
        // The client waits while the app reports the network down (BaseApplication's flag starts
        // false), so the test reports the network up.
        BaseApplication.analyticsEnabled = true;
        // The server starts first so that its URL exists before the properties are set and the
        // client is fetched.
        server = new StandInServer(KEY).start();
        System.setProperty(DoorApiClient.KEY_SERVER_URL, server.url());
        System.setProperty(DoorApiClient.KEY_API_KEY, KEY);
        client = DoorApiClient.getInstance(RuntimeEnvironment.getApplication());
        // Ann is added, her token accepted by the server and given to the client together with her
        // user key, so every test begins signed in.
        user = server.state.addUser("ann@example.com", "secret-1", "Ann");
        server.acceptToken("token-ann", user.get("userUid").getAsString());
        client.setAccessToken("token-ann");
        client.setUserKey(user.get("userKey").getAsString());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs one client call and returns what reached the callback (a Failure for onFailure). */
    protected Object call(Consumer<ApiCallback> request) throws InterruptedException {
        // Arrays let the anonymous callback write results that the method then reads.
        Object[] box = new Object[1];
        boolean[] done = new boolean[1];
        request.accept(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                box[0] = response;
                done[0] = true;
            }

            @Override
            public void onFailure(String message) {
                box[0] = new Failure(message);
                done[0] = true;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            // Idling runs callbacks posted to the main looper, the 5 ms sleep gives network
            // threads time, and the wait ends after ten seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (!done[0]) {
            // Neither callback fired in time.
            throw new AssertionError("no answer");
        }
        return box[0];
    }
}

/*
 * Sends the two steps of the legacy lock registration to the backend through the shared
 * DoorApiClient singleton. requestToken runs first and asks for a TokenResponse; its token and
 * time are then passed to requestKeys, which asks for a KeyResponse. Both calls hand the callback,
 * the expected response class and a request lambda to client.send.
 */
package api;

import android.content.Context;

import model.KeyModel;
import model.TokenModel;

/**
 * The lock SDK's client of the backend: the legacy registration handshake (reginfo1, reginfo2).
 * It goes through DoorApiClient, so it shares its settings, access token and threading.
 */
public class DoorLockApi {
    private static DoorLockApi instance;

    private final DoorApiClient client;

    /** Answer of a DoorLockApi call: onSuccess(Object) and onFailure(String). */
    public abstract static class Callback extends ApiCallback {
    }

    private DoorLockApi(Context context) {
        this.client = DoorApiClient.getInstance(context);
    }

    /**
     * Builds the one instance on first use; synchronized so two threads cannot both create it, and
     * the context given on later calls is ignored.
     */
    public static synchronized DoorLockApi getInstance(Context context) {
        if (instance == null) {
            instance = new DoorLockApi(context);
        }
        return instance;
    }

    /** GET v1/doorlocks/legacy/reginfo1 for the lock on this connection (its id as the mac). */
    public void requestToken(long connectionId, Callback callback) {
        // The connection id is sent as its decimal text, e.g. 42 becomes "42".
        String mac = String.valueOf(connectionId);
        // The access token is read inside the lambda, at whatever time client.send runs it, rather
        // than captured when requestToken is called.
        client.send(callback, TokenModel.TokenResponse.class, (a, k) -> a.getLegacyRegInfo1(mac, client.accessToken(), k), null);
    }

    /** GET v1/doorlocks/legacy/reginfo2 with the token and time from requestToken and the app random. */
    public void requestKeys(String token, long timestamp, String appRandom, Callback callback) {
        // Sent as decimal text, e.g. 12345 becomes "12345".
        String time = String.valueOf(timestamp);
        client.send(callback, KeyModel.KeyResponse.class, (a, k) -> a.getLegacyRegInfo2(token, time, appRandom, client.accessToken(), k), null);
    }
}

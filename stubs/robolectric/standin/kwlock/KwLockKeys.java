// Stand-in key material of the stand-in server for modern "KW_" locks: reginfo hands out a fresh
// auth token and eKey per lock address and keeps the token, authdata hands the same token back with
// the lock public key the app registered, so the stand-in lock (which keeps the token it was
// activated with) accepts the app. Other locks go to the server's previous key hook.
package standin.kwlock;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;

public class KwLockKeys implements StandInServer.Keys {
    public final StandInServer.Keys others;
    /** Auth token (Base64) by colon-free upper-case lock address. */
    public final Map<String, String> tokens = new HashMap<>();

    public KwLockKeys(StandInServer.Keys others) {
        this.others = others;
    }

    public static String key(String mac) {
        return mac == null ? "" : mac.replace(":", "").toUpperCase();
    }

    @Override
    public synchronized JsonObject regInfo(String mac, String checksum) {
        JsonObject o = new JsonObject();
        String token = StandInServer.randomBase64(24);
        tokens.put(key(mac), token);
        o.addProperty("newEKey", StandInServer.randomBase64(16));
        o.addProperty("newEKeySign", StandInServer.randomBase64(32));
        o.addProperty("baseTime", System.currentTimeMillis() / 1000);
        o.addProperty("authData", token);
        return o;
    }

    @Override
    public synchronized JsonObject authData(JsonObject lock, String mac, String checksum) {
        String token = tokens.get(key(mac));
        if (token == null || !lock.has("pubKey")) {
            return others.authData(lock, mac, checksum);
        }
        JsonObject o = new JsonObject();
        o.addProperty("authData", token);
        o.addProperty("doorLockPubKey", lock.get("pubKey").getAsString());
        return o;
    }

    @Override
    public String newAppRandom(JsonObject lock) {
        return others.newAppRandom(lock);
    }

    @Override
    public String[] issueKeys(JsonObject lock, byte[] appRandom, byte[] doorRandom) {
        return others.issueKeys(lock, appRandom, doorRandom);
    }
}

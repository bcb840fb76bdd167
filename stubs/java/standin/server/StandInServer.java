// Stand-in for the app's backend server (the REST API of api/DoorlockApi.java): a plain in-memory
// HTTP server on 127.0.0.1 for tests and the start. Not the real service.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import standin.legacylock.LegacyLockCrypto;

/**
 * The backend stand-in. Every answer is the envelope {"msg":"ok","payload":...} (or
 * {"msg":"<why not>"} with an HTTP error status). A call needs the EvsaTo-Api-Key header with
 * the key the server was made with; member calls also need an EvsaTo-Access-Token that {@link
 * #acceptToken} (or a sign-up call) made known. State lives in {@link #state}.
 *
 * Other stand-ins extend it: {@link #route} adds or replaces an endpoint (the last one added for a
 * method and path wins), {@link #keys} hands out the lock key material, {@link #bridgeAgent} answers
 * bridge commands, {@link State#addDevice} names the lock behind a BLE address.
 */
public class StandInServer {

    /** One endpoint. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** Key material for locks; plain values (the server encrypts what a member's app decrypts). */
    public interface Keys {
        /** reginfo of a smart lock: newEKey, newEKeySign, baseTime, authData. */
        JsonObject regInfo(String mac, String checksum);

        /** authdata of a registered smart lock: authData, doorLockPubKey (and timestamp). */
        JsonObject authData(JsonObject lock, String mac, String checksum);

        /** A legacy lock's app random (Base64) for keyset1. */
        String newAppRandom(JsonObject lock);

        /** A legacy lock's four keys for keyset2, from the app random and the lock's random. */
        String[] issueKeys(JsonObject lock, byte[] appRandom, byte[] doorRandom);
    }

    /** Carries a bridge command to the bridge and gives its answer (a BleCommand object). */
    public interface BridgeAgent {
        JsonObject run(String command, JsonObject lock, JsonObject body);
    }

    /** A request as the handlers see it. */
    public static class Call {
        public String method;
        public String path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> query = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;
        /** The signed-in user (member calls) or null. */
        public JsonObject user;

        public String var(String name) {
            return vars.get(name);
        }

        public String param(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public JsonObject json() {
            if (body == null || body.length == 0) {
                return new JsonObject();
            }
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** An answer: a JSON envelope or raw bytes. */
    public static class Reply {
        public final int status;
        public final String json;
        public final byte[] bytes;

        Reply(int status, String json, byte[] bytes) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
        }

        public static Reply ok(Object payload) {
            JsonObject o = new JsonObject();
            o.addProperty("msg", "ok");
            o.add("payload", GSON.toJsonTree(payload));
            return new Reply(200, o.toString(), null);
        }

        public static Reply fail(int status, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("msg", msg);
            return new Reply(status, o.toString(), null);
        }

        public static Reply bytes(byte[] bytes) {
            return new Reply(200, null, bytes);
        }
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean member;
        final Handler handler;

        Route(String method, String pattern, boolean member, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.member = member;
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> vars) {
            if (!this.method.equals(method) || path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                } else if (!parts[i].equals(path[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String apiKey;
    public final State state = new State();
    public Keys keys = new RandomKeys();
    public BridgeAgent bridgeAgent = new InstantBridge();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public StandInServer(String apiKey) {
        this.apiKey = apiKey;
        Endpoints.addAll(this);
    }

    /** Runs the server alone: the API key is the first argument (else "evsato-dev-key"); prints its URL. */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? args[0] : "evsato-dev-key").start();
        System.out.println(server.url());
    }

    /** Starts on 127.0.0.1 with a free port. */
    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    /** The base URL the client's setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds (or replaces) an endpoint that needs only the API key. */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, false, handler));
    }

    /** Adds (or replaces) an endpoint that also needs a known access token (Call.user is set). */
    public void memberRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, true, handler));
    }

    /** Makes an access token (e.g. a sign-in stand-in's ID token) stand for a user. */
    public void acceptToken(String token, String userUid) {
        synchronized (state) {
            state.tokens.put(token, userUid);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = Reply.fail(500, String.valueOf(e));
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", reply.bytes != null ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getRawPath().substring(1);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                call.query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            call.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        call.body = exchange.getRequestBody().readAllBytes();
        String[] path = call.path.split("/", -1);
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], "UTF-8");
        }
        Route found = null;
        for (int i = routes.size() - 1; i >= 0 && found == null; i--) {
            call.vars.clear();
            if (routes.get(i).matches(call.method, path, call.vars)) {
                found = routes.get(i);
            }
        }
        if (found == null) {
            return Reply.fail(404, "not found");
        }
        boolean open = call.path.equals("v1/system/status") || call.path.startsWith("files/");
        if (!open && !apiKey.equals(call.header("EvsaTo-Api-Key"))) {
            return Reply.fail(401, "invalid api key");
        }
        synchronized (state) {
            if (found.member) {
                String uid = state.tokens.get(call.header("EvsaTo-Access-Token"));
                call.user = uid == null ? null : state.users.get(uid);
                if (call.user == null) {
                    return Reply.fail(401, "invalid token");
                }
            }
            return found.handler.handle(call);
        }
    }

    // ------------------------------------------------------------------ shared helpers

    /** A new random uid (hex). */
    public static String newUid() {
        byte[] b = new byte[8];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Random bytes as Base64. */
    public static String randomBase64(int length) {
        byte[] b = new byte[length];
        RANDOM.nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /**
     * The scheme of DoorApiClient.decryptString: Base64 of a random 16-byte IV followed by
     * AES/CBC/PKCS5Padding ciphertext of the UTF-8 text, keyed with SHA-256 of the user key.
     */
    public static String encrypt(String userKey, String plain) {
        try {
            byte[] key = MessageDigest.getInstance("SHA-256").digest(userKey.getBytes(StandardCharsets.UTF_8));
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            byte[] ct = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[16 + ct.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(ct, 0, out, 16, ct.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Default key material: random smart-lock values; legacy keys from the legacy locks' scheme. */
    public static class RandomKeys implements Keys {
        @Override
        public JsonObject regInfo(String mac, String checksum) {
            JsonObject o = new JsonObject();
            o.addProperty("newEKey", randomBase64(16));
            o.addProperty("newEKeySign", randomBase64(32));
            o.addProperty("baseTime", System.currentTimeMillis() / 1000);
            o.addProperty("authData", randomBase64(32));
            return o;
        }

        @Override
        public JsonObject authData(JsonObject lock, String mac, String checksum) {
            JsonObject o = new JsonObject();
            o.addProperty("authData", randomBase64(32));
            o.addProperty("doorLockPubKey", lock.has("pubKey") && !lock.get("pubKey").isJsonNull()
                    ? lock.get("pubKey").getAsString() : randomBase64(64));
            return o;
        }

        @Override
        public String newAppRandom(JsonObject lock) {
            return LegacyLockCrypto.newAppRandom();
        }

        @Override
        public String[] issueKeys(JsonObject lock, byte[] appRandom, byte[] doorRandom) {
            return LegacyLockCrypto.issueKeys(appRandom, doorRandom);
        }
    }

    /** Default bridge: carries out lock/unlock/status at once and reports success (command codes 100/101/102). */
    public static class InstantBridge implements BridgeAgent {
        @Override
        public JsonObject run(String command, JsonObject lock, JsonObject body) {
            JsonObject o = new JsonObject();
            o.addProperty("resultCode", 0);
            JsonArray payload = new JsonArray();
            // the bridge's command codes of its lock / unlock / status reports
            int code = java.util.Arrays.asList("lock", "unlock", "status").indexOf(command);
            if (code >= 0) {
                o.addProperty("cmdCode", 100 + code);
            }
            if (lock != null) {
                if (command.equals("lock")) {
                    lock.addProperty("locked", true);
                } else if (command.equals("unlock")) {
                    lock.addProperty("locked", false);
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("Key", "locked");
                entry.add("Value", new JsonPrimitive(lock.has("locked") && lock.get("locked").getAsBoolean()));
                payload.add(entry);
                o.addProperty("doorLockUid", lock.get("doorLockUid").getAsString());
            }
            o.add("payload", payload);
            return o;
        }
    }

    /** Everything the server keeps. Handlers run one at a time (synchronized on this object). */
    public static class State {
        public final Map<String, JsonObject> users = new LinkedHashMap<>();
        public final Map<String, String> tokens = new HashMap<>();
        /** Codes mailed by v1/users/auth/email, by address. */
        public final Map<String, String> mailedCodes = new HashMap<>();
        /** Accounts of the old system (account -> password); checkmig answers "Need migration (EvsaTo)". */
        public final Map<String, String> oldAccounts = new HashMap<>();
        public final Map<String, JsonObject> appConfigs = new HashMap<>();
        public final Map<String, JsonObject> groups = new LinkedHashMap<>();
        public final Map<String, JsonObject> locks = new LinkedHashMap<>();
        /** Devices the lock stand-ins announce: BLE address -> product info (serialNo, model ...). */
        public final Map<String, JsonObject> devices = new LinkedHashMap<>();
        public final Map<String, JsonObject> bridges = new LinkedHashMap<>();
        public final Map<String, JsonObject> commands = new LinkedHashMap<>();
        /** Family invitation code -> lock uid. */
        public final Map<String, String> familyInvites = new LinkedHashMap<>();
        /** Guest invitations (GuestInvitation objects) by invitation code. */
        public final Map<String, JsonObject> guestInvites = new LinkedHashMap<>();
        /** Invitation tickets -> invitation code. */
        public final Map<String, String> tickets = new HashMap<>();
        /** Keyset1 tokens -> {lockUid, appRandom}. */
        public final Map<String, JsonObject> keyTokens = new HashMap<>();
        public final Map<String, byte[]> images = new HashMap<>();
        /** Files served at files/{name} (e.g. firmware). */
        public final Map<String, byte[]> files = new HashMap<>();
        public final List<JsonObject> feedback = new ArrayList<>();
        public final List<String> hubInterest = new ArrayList<>();

        /** Announces a lock device (its BLE address and product info, which holds serialNo). */
        public synchronized void addDevice(String mac, JsonObject product) {
            devices.put(mac, product);
        }

        /** A user with an account and password; returns it (userUid, userKey ...). */
        public synchronized JsonObject addUser(String account, String password, String name) {
            JsonObject u = new JsonObject();
            u.addProperty("userUid", newUid());
            u.addProperty("account", account);
            u.addProperty("name", name);
            u.addProperty("lang", "en");
            u.add("imagePath", JsonNull.INSTANCE);
            if (password != null) {
                u.addProperty("password", password);
            }
            u.addProperty("userKey", randomBase64(24));
            u.add("locks", new JsonArray());
            users.put(u.get("userUid").getAsString(), u);
            return u;
        }

        public synchronized JsonObject userByAccount(String account) {
            for (JsonObject u : users.values()) {
                if (account != null && u.has("account") && account.equals(u.get("account").getAsString())) {
                    return u;
                }
            }
            return null;
        }

        /** A guest invitation on a lock, as the owner's web page would make it; returns it. */
        public synchronized JsonObject addGuestInvitation(String lockUid, String guestName, boolean allowed,
                                                          long allowedFrom, long allowedTo) {
            JsonObject lock = locks.get(lockUid);
            JsonObject inv = new JsonObject();
            inv.addProperty("invitationCode", newUid().substring(0, 8));
            inv.addProperty("name", guestName);
            inv.addProperty("allowedTimeFrom", allowedFrom);
            inv.addProperty("allowedTimeTo", allowedTo);
            inv.addProperty("groupUid", lock.get("groupUid").getAsString());
            JsonObject access = new JsonObject();
            access.addProperty("doorLockGuestUid", newUid());
            access.addProperty("doorLockUid", "tmp" + newUid());
            access.addProperty("realDoorLockUid", lockUid);
            access.addProperty("doorLockName", lock.get("name").getAsString());
            access.add("doorLockBleMac", lock.get("bleMac"));
            access.addProperty("doorLockGroupUid", lock.get("groupUid").getAsString());
            access.addProperty("isAllowed", allowed);
            // the lock's product (vendor, model, features) as the guest's app sees it
            if (lock.has("product") && lock.get("product").isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : lock.getAsJsonObject("product").entrySet()) {
                    String name = f.getKey();
                    if (name.startsWith("feature") || name.equals("vendor") || name.equals("model")) {
                        access.add("doorLock" + Character.toUpperCase(name.charAt(0)) + name.substring(1), f.getValue());
                    }
                }
            }
            JsonArray items = new JsonArray();
            items.add(access);
            inv.add("doorLockGuestItems", items);
            guestInvites.put(inv.get("invitationCode").getAsString(), inv);
            String ticket = newUid();
            tickets.put(ticket, inv.get("invitationCode").getAsString());
            inv.addProperty("invitationLink", ticket);
            return inv;
        }

        /** The events posted for a lock (member and guest). */
        public synchronized JsonArray events(String lockUid) {
            JsonObject lock = locks.get(lockUid);
            return lock == null ? new JsonArray() : lock.getAsJsonArray("events");
        }
    }
}

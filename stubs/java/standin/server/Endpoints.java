// Stand-in for the app's backend server: the endpoints api/DoorlockApi.java calls, answered from
// the in-memory state of StandInServer. Not the real service.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

import standin.server.StandInServer.Call;
import standin.server.StandInServer.Reply;
import standin.server.StandInServer.State;

/** Registers the endpoints on a server; each group is one method. */
final class Endpoints {
    /**
     * Only static registration helpers live here, so the class is never instantiated.
     */
    private Endpoints() {
    }

    /**
     * Every group closes over the same StandInServer, so all handlers read and change one shared
     * in-memory State; a lock created by a locks route is the one the bridges, invitations and
     * guests routes look up.
     */
    static void addAll(StandInServer s) {
        system(s);
        users(s);
        locks(s);
        bridges(s);
        invitations(s);
        guests(s);
    }

    /**
     * An absent member and a JSON null both come back as null. A number or boolean comes back as
     * its string form through getAsString, and a JSON object throws instead.
     */
    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /**
     * Gives null when the user object has no userUid, because it goes through str.
     */
    private static String uid(JsonObject user) {
        return str(user, "userUid");
    }

    /** The lock if the user may use it (owner or member), else null. */
    private static JsonObject memberLock(State st, Call c, String lockUid) {
        // Membership uses JsonElement equality against the members array, so a uid stored there
        // must be the same JSON primitive as the caller's userUid. The owner passes only because
        // newLock also puts the creator into members.
        JsonObject lock = st.locks.get(lockUid);
        if (lock == null || !lock.getAsJsonArray("members").contains(c.user.get("userUid"))) {
            return null;
        }
        return lock;
    }

    /** DoorLockInfo as the app reads it. */
    private static JsonObject lockInfo(State st, JsonObject lock) {
        // A field the lock lacks is still added, as JSON null, because JsonObject.add turns a null
        // value into JsonNull.
        JsonObject o = new JsonObject();
        for (String f : new String[]{"doorLockUid", "bleMac", "name", "groupUid", "countryCode", "serialNo", "bridgeUid"}) {
            o.add(f, lock.get(f));
        }
        // groupName is JSON null when the lock's group is no longer in st.groups.
        JsonObject group = st.groups.get(str(lock, "groupUid"));
        o.add("groupName", group == null ? JsonNull.INSTANCE : group.get("name"));
        JsonObject product = lock.getAsJsonObject("product");
        if (product != null) {
            // Product fields only fill gaps. A field the lock has with a non-null value keeps the
            // lock's value, so the lock's own name wins over a product "name", but a JSON-null
            // bridgeUid would be replaced by a product bridgeUid.
            for (Map.Entry<String, JsonElement> e : product.entrySet()) {
                if (!o.has(e.getKey()) || o.get(e.getKey()).isJsonNull()) {
                    o.add(e.getKey(), e.getValue());
                }
            }
        }
        return o;
    }

    /**
     * Returns the existing group when groupUid names one, and then newGroupName is ignored.
     * Otherwise it creates and stores a new group owned by owner, even when groupUid was given but
     * is unknown. The new group is named newGroupName, or "Home" when that is null, and it is
     * stored before being returned so later lookups by its uid find it.
     */
    private static JsonObject group(State st, String groupUid, String newGroupName, JsonObject owner) {
        if (groupUid != null && st.groups.containsKey(groupUid)) {
            return st.groups.get(groupUid);
        }
        JsonObject g = new JsonObject();
        g.addProperty("groupUid", StandInServer.newUid());
        g.addProperty("name", newGroupName != null ? newGroupName : "Home");
        g.add("owner", owner.get("userUid"));
        st.groups.put(str(g, "groupUid"), g);
        return g;
    }

    /**
     * Builds and stores a lock for the caller. legacy only sets the stored flag here; the key
     * material comes from the request as sent.
     */
    private static JsonObject newLock(State st, Call c, JsonObject req, boolean legacy) {
        String serialNo = str(req, "doorLockSerialNo");
        JsonObject lock = new JsonObject();
        lock.addProperty("doorLockUid", StandInServer.newUid());
        lock.addProperty("serialNo", serialNo);
        lock.addProperty("name", str(req, "name"));
        lock.addProperty("countryCode", str(req, "countryCode"));
        lock.addProperty("timeZone", str(req, "timeZone"));
        lock.addProperty("legacy", legacy);
        // The group is resolved first, which may create a new group as a side effect.
        lock.addProperty("groupUid", str(group(st, str(req, "groupUid"), str(req, "newGroupName"), c.user), "groupUid"));
        // These fields are copied only when present, so absent ones stay absent. The str-based
        // fields above become JSON null when missing, because addProperty with a null string
        // stores JsonNull.
        for (String f : new String[]{"eKey", "eKeySign", "pubKey", "baseTime", "regModeSign"}) {
            if (req.has(f)) {
                lock.add(f, req.get(f));
            }
        }
        // st.devices is keyed by MAC. bleMac stays null unless a registered device has the same
        // serialNo. If several devices share that serial, the last one iterated wins, and a null
        // serialNo matches none.
        lock.add("bleMac", JsonNull.INSTANCE);
        for (Map.Entry<String, JsonObject> d : st.devices.entrySet()) {
            if (serialNo != null && serialNo.equals(str(d.getValue(), "serialNo"))) {
                lock.addProperty("bleMac", d.getKey());
                lock.add("product", d.getValue());
            }
        }
        // The creator is both owner and sole member. memberLock looks only at members, so dropping
        // the members entry would shut the owner out of every lock route.
        lock.add("owner", c.user.get("userUid"));
        JsonArray members = new JsonArray();
        members.add(c.user.get("userUid"));
        lock.add("members", members);
        // slots maps a slotId to a userUid, and events collects event objects in arrival order.
        // smartFeature is what the smartfeatureavailable route reads back.
        lock.add("slots", new JsonObject());
        lock.add("events", new JsonArray());
        lock.addProperty("smartFeature", true);
        st.locks.put(str(lock, "doorLockUid"), lock);
        return lock;
    }

    // ------------------------------------------------------------------ system

    private static void system(StandInServer s) {
        // Answers with a null payload, so a caller only sees whether the call succeeded.
        s.route("GET", "v1/system/status", c -> Reply.ok(null));
        // Serves bytes stored under a name. That includes the "user-<uid>" and "guest-<appUid>"
        // entries that the image routes write.
        s.route("GET", "files/{name}", c -> {
            byte[] file = s.state.files.get(c.var("name"));
            return file == null ? Reply.fail(404, "not found") : Reply.bytes(file);
        });
        s.route("POST", "v1/system/hub-interested", c -> {
            // A request without an email adds null to the interest collection.
            s.state.hubInterest.add(str(c.json(), "email"));
            return Reply.ok(null);
        });
    }

    // ------------------------------------------------------------------ users and accounts

    private static void users(StandInServer s) {
        State st = s.state;
        // Stores a six-digit code for the address: 100000 + (int)(random * 900000) lies in
        // 100000..999999. create-account is refused for a known account and change-password for an
        // unknown one. Any other emailType gets a code unconditionally, and a new request
        // overwrites the earlier code.
        s.route("POST", "v1/users/auth/email", c -> {
            JsonObject req = c.json();
            String email = str(req, "email");
            JsonObject user = st.userByAccount(email);
            if ("create-account".equals(str(req, "emailType")) && user != null) {
                return Reply.fail(409, "already exist");
            }
            if ("change-password".equals(str(req, "emailType")) && user == null) {
                return Reply.fail(404, "not exist");
            }
            st.mailedCodes.put(email, String.valueOf(100000 + (int) (Math.random() * 900000)));
            return Reply.ok(null);
        });
        // The authCode must equal the last code issued for this account. The code is removed only
        // after success, so a 409 for an existing account leaves it usable.
        s.route("POST", "v1/users", c -> {
            JsonObject req = c.json();
            String account = str(req, "account");
            String code = st.mailedCodes.get(account);
            if (code == null || !code.equals(str(req, "authCode"))) {
                return Reply.fail(403, "wrong auth code");
            }
            if (st.userByAccount(account) != null) {
                return Reply.fail(409, "already exist");
            }
            // The display name is the account up to its first '@', or the whole account when it
            // has none.
            JsonObject u = st.addUser(account, str(req, "password"), account.split("@")[0]);
            u.addProperty("lang", str(req, "lang"));
            u.addProperty("phone", str(req, "phone"));
            u.addProperty("countryCode", str(req, "countryCode"));
            st.mailedCodes.remove(account);
            return Reply.ok(str(u, "userKey"));
        });
        // A token seen before, bound here or by miggoogle, returns its user. Any other token
        // creates a user with no account or password. The profile fields are overwritten on every
        // call, and the token is then bound to that user's uid.
        s.route("POST", "v1/users/thirdparty", c -> {
            JsonObject req = c.json();
            String token = str(req, "firebaseIdToken");
            String known = st.tokens.get(token);
            JsonObject u = known != null ? st.users.get(known) : st.addUser(null, null, str(req, "name"));
            u.addProperty("name", str(req, "name"));
            u.addProperty("lang", str(req, "lang"));
            u.addProperty("countryCode", str(req, "countryCode"));
            u.addProperty("imagePath", str(req, "imageUrl"));
            st.tokens.put(token, uid(u));
            return Reply.ok(str(u, "userKey"));
        });
        // Existence is checked before the code, so an unknown account gets 404 even with a valid
        // code. On success the code is consumed.
        s.route("PUT", "v1/users/account/{account}/password", c -> {
            JsonObject req = c.json();
            String account = c.var("account");
            JsonObject u = st.userByAccount(account);
            String code = st.mailedCodes.get(account);
            if (u == null) {
                return Reply.fail(404, "not exist");
            }
            if (code == null || !code.equals(str(req, "authCode"))) {
                return Reply.fail(403, "wrong auth code");
            }
            u.addProperty("password", str(req, "password"));
            st.mailedCodes.remove(account);
            return Reply.ok(null);
        });
        // The answer depends on whether the user object has a password member at all, not on its
        // value.
        s.route("GET", "v1/users/existence", c -> {
            JsonObject u = st.userByAccount(c.param("email"));
            return Reply.ok(u == null ? "not exist" : u.has("password") ? "has password" : "no password");
        });
        // Fields the user lacks come back as JSON null, since JsonObject.add stores null as
        // JsonNull.
        s.memberRoute("GET", "v1/users", c -> {
            JsonObject p = new JsonObject();
            for (String f : new String[]{"userUid", "account", "name", "lang", "imagePath"}) {
                p.add(f, c.user.get(f));
            }
            return Reply.ok(p);
        });
        // userKey is the key that reginfo, authdata, keyset1 and keyset2 use to encrypt key
        // material for this user.
        s.memberRoute("GET", "v1/users/userkey", c -> Reply.ok(str(c.user, "userKey")));
        // The raw body is kept twice: in images, and as file "user-<uid>" for the files route.
        // imagePath is the relative path "files/user-<uid>".
        s.memberRoute("PUT", "v1/users/image", c -> {
            st.images.put(uid(c.user), c.body);
            c.user.addProperty("imagePath", "files/user-" + uid(c.user));
            st.files.put("user-" + uid(c.user), c.body);
            return Reply.ok(str(c.user, "imagePath"));
        });
        // Every listed lock is checked before anything is created, so one unusable lock returns
        // 403 with no user made. A missing list creates a user on no lock, and a lock listed twice
        // gets the uid twice.
        s.memberRoute("POST", "v1/users/manualuser", c -> {
            JsonObject req = c.json();
            JsonArray lockUids = req.has("doorLockUidList") ? req.getAsJsonArray("doorLockUidList") : new JsonArray();
            for (JsonElement l : lockUids) {
                if (memberLock(st, c, l.getAsString()) == null) {
                    return Reply.fail(403, "not allowed");
                }
            }
            JsonObject u = st.addUser(null, null, str(req, "name"));
            u.addProperty("manual", true);
            for (JsonElement l : lockUids) {
                st.locks.get(l.getAsString()).getAsJsonArray("members").add(u.get("userUid"));
            }
            return Reply.ok(uid(u));
        });
        // The uid is removed from each lock's members before the user is dropped.
        // JsonArray.remove(JsonElement) drops only the first equal element, so a uid that was
        // added twice stays once.
        s.memberRoute("DELETE", "v1/users/id/{userUid}", c -> {
            JsonObject u = st.users.get(c.var("userUid"));
            if (u == null) {
                return Reply.fail(404, "not exist");
            }
            for (JsonObject lock : st.locks.values()) {
                lock.getAsJsonArray("members").remove(u.get("userUid"));
            }
            st.users.remove(c.var("userUid"));
            return Reply.ok(null);
        });
        // A user with no stored config gets an empty object rather than null.
        s.memberRoute("GET", "v1/users/appconfig", c -> {
            JsonObject config = st.appConfigs.get(uid(c.user));
            return Reply.ok(config != null ? config : new JsonObject());
        });
        // The request JSON replaces any earlier config whole; no fields are merged.
        s.memberRoute("PUT", "v1/users/appconfig", c -> {
            st.appConfigs.put(uid(c.user), c.json());
            return Reply.ok(c.json());
        });
        // There are three outcomes. An account in oldAccounts that also exists as a current user
        // is already migrated. One only in oldAccounts needs migration. Anything else is not an
        // old user.
        s.route("GET", "v1/migs/oldsys/user/checkmig", c -> {
            String account = c.param("useracc");
            if (st.oldAccounts.containsKey(account)) {
                return Reply.ok(st.userByAccount(account) != null ? "No need migration (Already migrated)" : "Need migration (EvsaTo)");
            }
            return Reply.ok("No need migration (Not a v2 user)");
        });
        // Creates a current user from an old account once its old password matches. After that,
        // the new user is what makes checkmig report the account as already migrated. The reply
        // echoes countryCode.
        s.route("PUT", "v1/migs/oldsys/user/mig", c -> {
            JsonObject req = c.json();
            String account = str(req, "email");
            String password = st.oldAccounts.get(account);
            if (password == null) {
                return Reply.fail(404, "not exist");
            }
            if (!password.equals(str(req, "password"))) {
                return Reply.fail(403, "wrong password");
            }
            JsonObject u = st.addUser(account, password, account.split("@")[0]);
            u.addProperty("countryCode", str(req, "countryCode"));
            return Reply.ok(str(req, "countryCode"));
        });
        // Binds the given token to a new user named "user", so a later thirdparty call with the
        // same token returns that user. The uid in the reply is fresh and is not stored here.
        s.route("PUT", "v1/migs/oldsys/user/miggoogle", c -> {
            JsonObject req = c.json();
            JsonObject u = st.addUser(null, null, "user");
            u.addProperty("countryCode", str(req, "countryCode"));
            st.tokens.put(str(req, "firebaseIdToken"), uid(u));
            return Reply.ok(StandInServer.newUid());
        });
    }

    // ------------------------------------------------------------------ locks and groups

    private static void locks(StandInServer s) {
        State st = s.state;
        // Lists only the locks whose members include the caller, each in lockInfo form.
        s.memberRoute("GET", "v1/users/doorlocks", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject lock : st.locks.values()) {
                if (lock.getAsJsonArray("members").contains(c.user.get("userUid"))) {
                    list.add(lockInfo(st, lock));
                }
            }
            return Reply.ok(list);
        });
        s.memberRoute("GET", "v1/doorlocks/id/{uid}", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            return lock == null ? Reply.fail(403, "not allowed") : Reply.ok(lockInfo(st, lock));
        });
        // Only non-null fields change. A groupUid or newGroupName moves the lock through group(),
        // so an unknown groupUid with no name creates a new "Home" group.
        s.memberRoute("PUT", "v1/doorlocks/id/{uid}", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            JsonObject req = c.json();
            if (str(req, "name") != null) {
                lock.addProperty("name", str(req, "name"));
            }
            if (str(req, "groupUid") != null || str(req, "newGroupName") != null) {
                lock.addProperty("groupUid", str(group(st, str(req, "groupUid"), str(req, "newGroupName"), c.user), "groupUid"));
            }
            if (str(req, "pubKey") != null) {
                lock.addProperty("pubKey", str(req, "pubKey"));
            }
            if (str(req, "countryCode") != null) {
                lock.addProperty("countryCode", str(req, "countryCode"));
            }
            return Reply.ok(null);
        });
        // The owner deletes the lock for everyone, while any other member only removes itself from
        // members. Ownership is JsonElement equality with the stored owner.
        s.memberRoute("DELETE", "v1/doorlocks/id/{uid}", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            if (c.user.get("userUid").equals(lock.get("owner"))) {
                st.locks.remove(c.var("uid"));
            } else {
                lock.getAsJsonArray("members").remove(c.user.get("userUid"));
            }
            return Reply.ok(null);
        });
        s.memberRoute("GET", "v1/doorlocks/productinfo", c -> {
            JsonObject product = st.devices.get(c.param("mac"));
            return product == null ? Reply.fail(404, "not exist") : Reply.ok(product);
        });
        // s.keys supplies the registration data for the MAC and checksum. Only newEKey and
        // authData are then encrypted with the caller's userKey; the other fields pass through as
        // given.
        s.memberRoute("GET", "v1/doorlocks/reginfo", c -> {
            JsonObject info = s.keys.regInfo(c.param("mac"), c.param("checksum"));
            String key = str(c.user, "userKey");
            info.addProperty("newEKey", StandInServer.encrypt(key, str(info, "newEKey")));
            info.addProperty("authData", StandInServer.encrypt(key, str(info, "authData")));
            return Reply.ok(info);
        });
        // Both routes reply with the new lock's uid. The legacy route differs only in the stored
        // legacy flag.
        s.memberRoute("POST", "v1/doorlocks", c -> Reply.ok(str(newLock(st, c, c.json(), false), "doorLockUid")));
        s.memberRoute("POST", "v1/doorlocks/legacy", c -> Reply.ok(str(newLock(st, c, c.json(), true), "doorLockUid")));
        // Unlike the guest authdata route, authData and doorLockPubKey are encrypted here with the
        // member's userKey.
        s.memberRoute("GET", "v1/doorlocks/id/{uid}/authdata", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            JsonObject info = firmwareInfo(s, lock, c.param("mac"), c.param("checksum"));
            String key = str(c.user, "userKey");
            info.addProperty("authData", StandInServer.encrypt(key, str(info, "authData")));
            info.addProperty("doorLockPubKey", StandInServer.encrypt(key, str(info, "doorLockPubKey")));
            return Reply.ok(info);
        });
        s.memberRoute("GET", "v1/doorlocks/id/{uid}/keyset1", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            return lock == null ? Reply.fail(403, "not allowed") : Reply.ok(keySet1(s, lock, str(c.user, "userKey")));
        });
        s.memberRoute("GET", "v1/doorlocks/id/{uid}/keyset2", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            return keySet2(s, lock, c.param("apprandomToken"), c.param("doorrandom"), str(c.user, "userKey"));
        });
        // getAsBoolean relies on smartFeature being present, and newLock always sets it to true.
        s.memberRoute("GET", "v1/doorlocks/id/{uid}/smartfeatureavailable", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            return lock == null ? Reply.fail(403, "not allowed") : Reply.ok(lock.get("smartFeature").getAsBoolean());
        });
        // The request JSON is tagged with the lock uid from the path and appended to the feedback
        // list as is.
        s.memberRoute("POST", "v1/doorlocks/id/{uid}/feedback/smartfeature", c -> {
            JsonObject fb = c.json();
            fb.addProperty("doorLockUid", c.var("uid"));
            st.feedback.add(fb);
            return Reply.ok(null);
        });
        // Pages the events in insertion order, with offset defaulting to 0 and limit to 20. seq is
        // the 1-based index, so offset 20 and limit 20 over 45 events gives seq 21..40. A
        // non-numeric offset or limit makes parseInt throw.
        s.memberRoute("GET", "v1/doorlocks/id/{uid}/events", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            JsonArray events = lock.getAsJsonArray("events");
            int offset = c.param("offset") == null ? 0 : Integer.parseInt(c.param("offset"));
            int limit = c.param("limit") == null ? 20 : Integer.parseInt(c.param("limit"));
            JsonArray page = new JsonArray();
            for (int i = offset; i < events.size() && page.size() < limit; i++) {
                JsonObject e = events.get(i).getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("seq", i + 1);
                // count: the event's access type; priority: nonzero for a guest's event; source: the user's picture
                r.addProperty("priority", "guest".equals(str(e, "kind")) ? 1 : 0);
                // who is null for an event without a userUid, as guest events are, or for a user
                // since deleted. The label then falls back to guestName and source to JSON null.
                JsonObject who = e.has("userUid") && !e.get("userUid").isJsonNull() ? st.users.get(str(e, "userUid")) : null;
                r.add("label", who != null ? who.get("name") : e.get("guestName"));
                r.add("count", e.get("eventCode"));
                r.add("timestamp", e.get("eventTime"));
                r.add("source", who != null ? who.get("imagePath") : null);
                page.add(r);
            }
            return Reply.ok(page);
        });
        // An event posted here is stored with kind "member", so the listing above gives it
        // priority 0.
        s.memberRoute("POST", "v1/doorlocks/id/{uid}/events", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            JsonObject e = c.json();
            e.addProperty("kind", "member");
            lock.getAsJsonArray("events").add(e);
            return Reply.ok(null);
        });
        // The body's userUid replaces any earlier occupant of that slot; a missing userUid stores
        // JSON null.
        s.memberRoute("PUT", "v1/doorlocks/id/{uid}/slots/id/{slotId}", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            lock.getAsJsonObject("slots").add(c.var("slotId"), c.json().get("userUid"));
            return Reply.ok(null);
        });
        // One condition covers both failures: an unknown lock gives 403, and a missing slot gives
        // 404. Short-circuiting keeps remove from running on a null lock, and JsonObject.remove
        // returns null for an absent key.
        s.memberRoute("DELETE", "v1/doorlocks/id/{uid}/slots/id/{slotId}", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null || lock.getAsJsonObject("slots").remove(c.var("slotId")) == null) {
                return Reply.fail(lock == null ? 403 : 404, lock == null ? "not allowed" : "not exist");
            }
            return Reply.ok(null);
        });
        // Only uid and name are returned; the group's owner stays server-side.
        s.memberRoute("GET", "v1/groups/id/{groupUid}", c -> {
            JsonObject g = st.groups.get(c.var("groupUid"));
            if (g == null) {
                return Reply.fail(404, "not exist");
            }
            JsonObject p = new JsonObject();
            p.add("groupUid", g.get("groupUid"));
            p.add("name", g.get("name"));
            return Reply.ok(p);
        });
        // A body without name sets the group's name to JSON null.
        s.memberRoute("PUT", "v1/groups/id/{groupUid}", c -> {
            JsonObject g = st.groups.get(c.var("groupUid"));
            if (g == null) {
                return Reply.fail(404, "not exist");
            }
            g.addProperty("name", str(c.json(), "name"));
            return Reply.ok(null);
        });
    }

    /** FirmwareInfo of a lock: auth data from the key hook, firmware version and download URLs. */
    private static JsonObject firmwareInfo(StandInServer s, JsonObject lock, String mac, String checksum) {
        // Starts from the key hook's auth data; mac and checksum are passed on as given, and both
        // may be null. timestamp is in Unix seconds. The version is the product's latestBleVer or
        // "1.0.0", so with no product the download URL is s.url() + "files/fw-1.0.0.bin".
        JsonObject info = s.keys.authData(lock, mac, checksum);
        info.addProperty("timestamp", System.currentTimeMillis() / 1000);
        JsonObject product = lock.getAsJsonObject("product");
        String version = product != null && product.has("latestBleVer") ? str(product, "latestBleVer") : "1.0.0";
        info.addProperty("latestBleVer", version);
        info.addProperty("latestBleFwDownloadUrl", s.url() + "files/fw-" + version + ".bin");
        info.addProperty("originBleFwDownloadUrl", s.url() + "files/fw-origin.bin");
        return info;
    }

    /** AppTokenInfo: a token that keyset2 redeems; appRandom encrypted when a user key is given. */
    private static JsonObject keySet1(StandInServer s, JsonObject lock, String userKey) {
        // The app random is kept in plain form, with the lock uid, under a new token in keyTokens
        // for keyset2 to redeem. Only the copy in the reply is encrypted, and only when a userKey
        // is given; guests pass null and receive it in plain.
        String appRandom = s.keys.newAppRandom(lock);
        String token = StandInServer.newUid();
        JsonObject kept = new JsonObject();
        kept.add("doorLockUid", lock.get("doorLockUid"));
        kept.addProperty("appRandom", appRandom);
        s.state.keyTokens.put(token, kept);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("appRandom", userKey == null ? appRandom : StandInServer.encrypt(userKey, appRandom));
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return o;
    }

    /** KeySet for a keyset1 token and the lock's random (Base64); keys encrypted when a user key is given. */
    private static Reply keySet2(StandInServer s, JsonObject lock, String token, String doorRandom, String userKey) {
        // The token is removed before it is checked, so it is single-use even on failure. A token
        // presented for another lock is consumed and answered with 400.
        JsonObject kept = token == null ? null : s.state.keyTokens.remove(token);
        if (kept == null || !kept.get("doorLockUid").equals(lock.get("doorLockUid"))) {
            return Reply.fail(400, "invalid token");
        }
        // Both randoms are Base64-decoded before reaching the key hook; malformed Base64 makes the
        // decoder throw IllegalArgumentException.
        String[] k = s.keys.issueKeys(lock, Base64.getDecoder().decode(str(kept, "appRandom")),
                Base64.getDecoder().decode(doorRandom == null ? "" : doorRandom));
        JsonObject o = new JsonObject();
        // Reads k[0]..k[3] and replies with them as key1..key4. Each one is encrypted separately
        // when a userKey is given.
        for (int i = 0; i < 4; i++) {
            o.addProperty("key" + (i + 1), userKey == null ? k[i] : StandInServer.encrypt(userKey, k[i]));
        }
        return Reply.ok(o);
    }

    // ------------------------------------------------------------------ Wi-Fi bridges

    private static JsonObject bridgeInfo(JsonObject b) {
        JsonObject o = new JsonObject();
        o.add("bridgeUid", b.get("bridgeUid"));
        o.add("name", b.get("name"));
        o.add("serialNo", b.get("serialNo"));
        return o;
    }

    /**
     * Bridges are owner-only, unlike locks, which any member may use. The bridge uid comes from
     * the path variable bridgeUid.
     */
    private static JsonObject ownBridge(State st, Call c) {
        JsonObject b = st.bridges.get(c.var("bridgeUid"));
        return b != null && b.get("owner").equals(c.user.get("userUid")) ? b : null;
    }

    private static void bridges(StandInServer s) {
        State st = s.state;
        s.memberRoute("GET", "v1/bridges", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : st.bridges.values()) {
                if (b.get("owner").equals(c.user.get("userUid"))) {
                    list.add(bridgeInfo(b));
                }
            }
            return Reply.ok(list);
        });
        // The bridge is stored before linking. Listed locks the caller cannot use are skipped
        // silently, whereas the link route below stops with 403 instead.
        s.memberRoute("POST", "v1/bridges", c -> {
            JsonObject req = c.json();
            JsonObject b = new JsonObject();
            b.addProperty("bridgeUid", StandInServer.newUid());
            b.add("name", req.get("name"));
            b.add("serialNo", req.get("serialNo"));
            b.add("owner", c.user.get("userUid"));
            st.bridges.put(str(b, "bridgeUid"), b);
            if (req.has("doorLockUidList") && req.get("doorLockUidList").isJsonArray()) {
                for (JsonElement l : req.getAsJsonArray("doorLockUidList")) {
                    JsonObject lock = memberLock(st, c, l.getAsString());
                    if (lock != null) {
                        lock.add("bridgeUid", b.get("bridgeUid"));
                    }
                }
            }
            return Reply.ok(bridgeInfo(b));
        });
        s.memberRoute("PUT", "v1/bridges/id/{bridgeUid}", c -> {
            JsonObject b = ownBridge(st, c);
            if (b == null) {
                return Reply.fail(403, "not allowed");
            }
            b.add("name", c.json().get("name"));
            return Reply.ok(null);
        });
        // Every lock that pointed at the removed bridge gets a JSON-null bridgeUid, so its bridge
        // commands then get 409.
        s.memberRoute("DELETE", "v1/bridges/id/{bridgeUid}", c -> {
            JsonObject b = ownBridge(st, c);
            if (b == null) {
                return Reply.fail(403, "not allowed");
            }
            st.bridges.remove(c.var("bridgeUid"));
            for (JsonObject lock : st.locks.values()) {
                if (b.get("bridgeUid").equals(lock.get("bridgeUid"))) {
                    lock.add("bridgeUid", JsonNull.INSTANCE);
                }
            }
            return Reply.ok(null);
        });
        // Locks are linked in list order, and the loop stops at the first unusable one, so locks
        // earlier in the list stay linked.
        s.memberRoute("POST", "v1/bridges/id/{bridgeUid}/doorlocks/link", c -> {
            JsonObject b = ownBridge(st, c);
            if (b == null) {
                return Reply.fail(403, "not allowed");
            }
            for (JsonElement l : c.json().getAsJsonArray("doorLockUidList")) {
                JsonObject lock = memberLock(st, c, l.getAsString());
                if (lock == null) {
                    return Reply.fail(403, "not allowed");
                }
                lock.add("bridgeUid", b.get("bridgeUid"));
            }
            return Reply.ok(null);
        });
        // Checks only that the bridge exists in st.bridges before linking the lock to it.
        s.memberRoute("PUT", "v1/doorlocks/id/{uid}/bridges/link", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            String bridgeUid = str(c.json(), "bridgeUid");
            if (lock == null || !st.bridges.containsKey(bridgeUid)) {
                return Reply.fail(403, "not allowed");
            }
            lock.addProperty("bridgeUid", bridgeUid);
            return Reply.ok(null);
        });
        s.memberRoute("PUT", "v1/doorlocks/id/{uid}/bridges/unlink", c -> {
            JsonObject lock = memberLock(st, c, c.var("uid"));
            if (lock == null) {
                return Reply.fail(403, "not allowed");
            }
            lock.add("bridgeUid", JsonNull.INSTANCE);
            return Reply.ok(null);
        });
        // Each iteration registers its own route, and cmd is a fresh variable per iteration, so
        // every lambda keeps its own command name. Bridge-level commands run with a null lock.
        for (String cmd : new String[]{"device-info", "device-ota"}) {
            s.memberRoute("POST", "v1/bridges/id/{bridgeUid}/command/" + cmd, c -> {
                JsonObject b = ownBridge(st, c);
                return b == null ? Reply.fail(403, "not allowed") : command(s, c, cmd, null);
            });
        }
        // Lock-level commands also need a linked bridge. str maps a JSON-null bridgeUid to null,
        // so an unlinked lock gets 409.
        for (String cmd : new String[]{"lock", "unlock", "status", "get-passcode", "set-passcode", "set-passcode-old",
                "set-1time-passcode", "remove-passcode", "clear-slot", "slot-status"}) {
            s.memberRoute("POST", "v1/doorlocks/id/{uid}/bridges/commands/" + cmd, c -> {
                JsonObject lock = memberLock(st, c, c.var("uid"));
                if (lock == null) {
                    return Reply.fail(403, "not allowed");
                }
                if (str(lock, "bridgeUid") == null) {
                    return Reply.fail(409, "no bridge");
                }
                return command(s, c, cmd, lock);
            });
        }
        // Returns the stored result of an earlier command, which includes the userUid of the
        // member who ran it.
        s.memberRoute("GET", "v1/bridges/commands/resp", c -> {
            JsonObject cmd = st.commands.get(c.param("cmduid"));
            return cmd == null ? Reply.fail(404, "not exist") : Reply.ok(cmd);
        });
    }

    /** Runs a bridge command through the agent; the payload is the command uid the app polls. */
    private static Reply command(StandInServer s, Call c, String name, JsonObject lock) {
        // The agent runs synchronously, so the result is stored before its uid is returned, and a
        // poll of commands/resp finds it at once.
        JsonObject result = s.bridgeAgent.run(name, lock, c.json());
        result.add("userUid", c.user.get("userUid"));
        String cmdUid = StandInServer.newUid();
        s.state.commands.put(cmdUid, result);
        return Reply.ok(cmdUid);
    }

    // ------------------------------------------------------------------ family and guest invitations

    private static void invitations(StandInServer s) {
        State st = s.state;
        // The code is the first eight characters of a fresh uid, uppercased, and it maps to a
        // single lock.
        s.memberRoute("POST", "v1/doorlocks/invitations/family", c -> {
            String lockUid = str(c.json(), "doorLockUid");
            if (memberLock(st, c, lockUid) == null) {
                return Reply.fail(403, "not allowed");
            }
            String code = StandInServer.newUid().substring(0, 8).toUpperCase();
            st.familyInvites.put(code, lockUid);
            return Reply.ok(code);
        });
        // The code is removed on first use, so each code admits one user. A caller who is already
        // a member still consumes it but is not added twice. A code whose lock was deleted is
        // consumed and answered with 404.
        s.memberRoute("POST", "v1/doorlocks/invitations/family/code/{code}/join", c -> {
            String lockUid = st.familyInvites.remove(c.var("code"));
            JsonObject lock = lockUid == null ? null : st.locks.get(lockUid);
            if (lock == null) {
                return Reply.fail(404, "invalid code");
            }
            if (!lock.getAsJsonArray("members").contains(c.user.get("userUid"))) {
                lock.getAsJsonArray("members").add(c.user.get("userUid"));
            }
            return Reply.ok(lockUid);
        });
        s.memberRoute("DELETE", "v1/doorlocks/invitations/family/code/{code}", c ->
                st.familyInvites.remove(c.var("code")) == null ? Reply.fail(404, "invalid code") : Reply.ok(null));
        // Without a groupUid parameter, every guest invitation is listed.
        s.memberRoute("GET", "v1/doorlocks/invitations/guest", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject inv : st.guestInvites.values()) {
                if (c.param("groupUid") == null || c.param("groupUid").equals(str(inv, "groupUid"))) {
                    list.add(inv);
                }
            }
            return Reply.ok(list);
        });
        // Finds the per-lock access item by doorLockGuestUid across all invitations. The body's
        // "allowed" becomes that item's isAllowed, which guestLock checks.
        s.memberRoute("PUT", "v1/doorlocks/invitations/guest/id/{guestUid}", c -> {
            JsonObject access = guestAccess(st, c.var("guestUid"));
            if (access == null) {
                return Reply.fail(404, "not exist");
            }
            access.add("isAllowed", c.json().get("allowed"));
            return Reply.ok(null);
        });
        // Every lock is checked before anything is created. The first lock's invitation carries
        // the time window. Each further lock gets its own invitation, whose code is dropped and
        // whose access items move into the first, so one code covers all the locks. For example,
        // three locks give one invitation with three doorLockGuestItems.
        s.memberRoute("POST", "v1/doorlocks/invitations/guest", c -> {
            JsonObject body = c.json();
            JsonArray uids = body.getAsJsonArray("doorLockUidList");
            if (uids == null || uids.size() == 0) {
                return Reply.fail(400, "no doorlock");
            }
            for (JsonElement u : uids) {
                if (memberLock(st, c, u.getAsString()) == null) {
                    return Reply.fail(403, "not allowed");
                }
            }
            JsonObject inv = st.addGuestInvitation(uids.get(0).getAsString(), str(body, "guestName"), true,
                    body.get("allowedTimeFrom").getAsLong(), body.get("allowedTimeTo").getAsLong());
            for (int i = 1; i < uids.size(); i++) {
                JsonObject more = st.addGuestInvitation(uids.get(i).getAsString(), str(body, "guestName"), true, 0, 0);
                st.guestInvites.remove(str(more, "invitationCode"));
                inv.getAsJsonArray("doorLockGuestItems").addAll(more.getAsJsonArray("doorLockGuestItems"));
            }
            setWeek(inv, str(body, "allowedWeek"));
            return Reply.ok(inv);
        });
        // Only fields present in the body change, and guestName is stored as "name". A missing
        // allowedWeek leaves the day flags as they were, since setWeek does nothing for null.
        s.memberRoute("PUT", "v1/doorlocks/invitations/guest/invitationcode/{code}", c -> {
            JsonObject inv = st.guestInvites.get(c.var("code"));
            if (inv == null) {
                return Reply.fail(404, "invalid code");
            }
            JsonObject body = c.json();
            for (String f : new String[] {"allowedTimeFrom", "allowedTimeTo"}) {
                if (body.has(f)) {
                    inv.add(f, body.get(f));
                }
            }
            if (body.has("guestName")) {
                inv.add("name", body.get("guestName"));
            }
            setWeek(inv, str(body, "allowedWeek"));
            return Reply.ok(null);
        });
        s.memberRoute("DELETE", "v1/doorlocks/invitations/guest/invitationcode/{code}", c ->
                st.guestInvites.remove(c.var("code")) == null ? Reply.fail(404, "invalid code") : Reply.ok(null));
    }

    /** allowedWeek is seven '1'/'0' flags, Sunday first (the app's guest schedule screen). */
    private static void setWeek(JsonObject inv, String week) {
        // Sets allowedWeekSun..allowedWeekSat from the leading characters. Any character other
        // than '1' gives false, and a shorter string sets only the first days. For example,
        // "0111110" gives Sun false, Mon to Fri true and Sat false.
        String[] days = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        for (int i = 0; week != null && i < days.length && i < week.length(); i++) {
            inv.addProperty("allowedWeek" + days[i], week.charAt(i) == '1');
        }
    }

    /**
     * Returns the first match in map iteration order over all invitations, or null when no item
     * has that uid.
     */
    private static JsonObject guestAccess(State st, String guestUid) {
        for (JsonObject inv : st.guestInvites.values()) {
            for (JsonElement a : inv.getAsJsonArray("doorLockGuestItems")) {
                if (guestUid.equals(str(a.getAsJsonObject(), "doorLockGuestUid"))) {
                    return a.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ guests (app uid, no token)

    private static void guests(StandInServer s) {
        State st = s.state;
        // Guests are known only by the app-uid header. This lists the invitations that a ticket
        // bound to it, and a request without the header gets an empty list.
        s.route("GET", "v1/guests/invitations", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject inv : st.guestInvites.values()) {
                if (c.header("EvsaTo-App-Uid") != null && c.header("EvsaTo-App-Uid").equals(str(inv, "appUid"))) {
                    list.add(inv);
                }
            }
            return Reply.ok(list);
        });
        // The chain is ticket, then invitation code, then invitation, which is then bound to the
        // caller's app uid. The ticket is not removed, so redeeming it again rebinds the
        // invitation to whichever app calls last.
        s.route("POST", "v1/guests/invitationticket/{ticket}", c -> {
            String code = st.tickets.get(c.var("ticket"));
            JsonObject inv = code == null ? null : st.guestInvites.get(code);
            if (inv == null) {
                return Reply.fail(404, "invalid ticket");
            }
            inv.addProperty("appUid", c.header("EvsaTo-App-Uid"));
            return Reply.ok(null);
        });
        // guestLock returns either a refusal or the lock. With a null userKey, keySet1 sends the
        // app random in plain.
        s.route("GET", "v1/guests/doorlocks/tmpid/{tmpUid}/keyset1", c -> {
            Object access = guestLock(st, c.var("tmpUid"), c.param("ginvcd"));
            return access instanceof Reply ? (Reply) access : Reply.ok(keySet1(s, (JsonObject) access, null));
        });
        // Reads the token without consuming it, to check that the token's lock is the real lock
        // behind tmpUid. keySet2 then removes the token and sends the four keys unencrypted.
        s.route("GET", "v1/guests/doorlocks/tmpid/{tmpUid}/keyset2", c -> {
            JsonObject tokenLock = null;
            JsonObject kept = st.keyTokens.get(c.param("apprandomtoken"));
            if (kept != null) {
                tokenLock = st.locks.get(str(kept, "doorLockUid"));
            }
            if (tokenLock == null || !realLock(st, c.var("tmpUid")).equals(tokenLock.get("doorLockUid").getAsString())) {
                return Reply.fail(400, "invalid token");
            }
            return keySet2(s, tokenLock, c.param("apprandomtoken"), c.param("doorRandom"), null);
        });
        // Nothing is encrypted here, since a guest has no userKey, and the checksum passed on is
        // null.
        s.route("GET", "v1/guests/doorlocks/tmpid/{tmpUid}/authdata", c -> {
            Object access = guestLock(st, c.var("tmpUid"), c.param("ginvcd"));
            // the guest's app sends no address: the lock's own is the one its key material is kept under
            return access instanceof Reply ? (Reply) access
                    : Reply.ok(firmwareInfo(s, (JsonObject) access, str((JsonObject) access, "bleMac"), null));
        });
        // The event is stored as kind "guest" with the caller's app uid. The events listing gives
        // it priority 1 and labels it by guestName.
        s.route("POST", "v1/guests/doorlocks/tmpid/{tmpUid}/events", c -> {
            JsonObject lock = st.locks.get(realLock(st, c.var("tmpUid")));
            if (lock == null) {
                return Reply.fail(404, "not exist");
            }
            JsonObject e = c.json();
            e.addProperty("kind", "guest");
            e.addProperty("appUid", c.header("EvsaTo-App-Uid"));
            lock.getAsJsonArray("events").add(e);
            return Reply.ok(null);
        });
        // Unlike the member image route, the reply is an absolute URL built from s.url().
        s.route("PUT", "v1/guests/image", c -> {
            String name = "guest-" + c.header("EvsaTo-App-Uid");
            st.files.put(name, c.body);
            return Reply.ok(s.url() + "files/" + name);
        });
        s.route("DELETE", "v1/guests/image", c ->
                st.files.remove("guest-" + c.header("EvsaTo-App-Uid")) == null ? Reply.fail(404, "not exist") : Reply.ok(null));
    }

    /** The real lock uid behind a guest's temporary lock id, or "". */
    private static String realLock(State st, String tmpUid) {
        // Returns the realDoorLockUid of the first access item, in any invitation, whose temporary
        // doorLockUid matches.
        for (JsonObject inv : st.guestInvites.values()) {
            for (JsonElement a : inv.getAsJsonArray("doorLockGuestItems")) {
                if (tmpUid.equals(str(a.getAsJsonObject(), "doorLockUid"))) {
                    return str(a.getAsJsonObject(), "realDoorLockUid");
                }
            }
        }
        return "";
    }

    /** The lock a guest invitation opens now, or the refusal ("not allowed", "expired", "not on time"). */
    private static Object guestLock(State st, String tmpUid, String invitationCode) {
        // The return type is Object so callers can tell a refusal (Reply) from a lock (JsonObject)
        // with instanceof. Checks run in order: code known, tmpUid listed, item allowed, then the
        // window in Unix seconds. With a window of 1000..2000, now 2000 still passes because both
        // bounds are inclusive. A merged invitation shares one window across all its locks.
        JsonObject inv = invitationCode == null ? null : st.guestInvites.get(invitationCode);
        if (inv == null) {
            return Reply.fail(403, "not allowed");
        }
        for (JsonElement a : inv.getAsJsonArray("doorLockGuestItems")) {
            JsonObject access = a.getAsJsonObject();
            if (tmpUid.equals(str(access, "doorLockUid"))) {
                if (!access.get("isAllowed").getAsBoolean()) {
                    return Reply.fail(403, "not allowed");
                }
                long now = System.currentTimeMillis() / 1000;
                if (now > inv.get("allowedTimeTo").getAsLong()) {
                    return Reply.fail(403, "expired");
                }
                if (now < inv.get("allowedTimeFrom").getAsLong()) {
                    return Reply.fail(403, "not on time");
                }
                // Gives null when the real lock has been deleted since the invitation was made.
                return st.locks.get(str(access, "realDoorLockUid"));
            }
        }
        return Reply.fail(403, "not allowed");
    }
}

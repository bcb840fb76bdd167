/*
 * Each public call builds its request body on the caller's thread. It then hands send a Request
 * lambda, the answer class and an optional Keeper. send works on a pooled daemon thread: it waits
 * for isNetworkUp, gets a Retrofit service from api(), executes the call, records the Date header
 * and has parse turn the body into the answer class. The result goes back through mainHandler,
 * where the Keeper updates session state before the callback runs; any exception ends in onFailure
 * instead. The lambdas read the session fields only when the request is made, so the token sent is
 * whichever one is current then.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import account.AccountRegisterResponse;
import account.AccountUnregisterResponse;
import app.bridge.DoorlockBridgeLinkRequest;
import app.bridge.DoorlockEventRequest;
import app.bridge.GetPasscodeCommand;
import app.bridge.GuestEventRequest;
import app.bridge.SetPasscodeCommand;
import app.bridge.SetPasscodeOldCommand;
import app.bridge.SmartFeatureFeedback;
import app.bridge.UnlockCommand;
import app.config.AppConfig;
import app.doorlock.api.AccountEmailRequest;
import app.doorlock.api.GroupUpdateRequest;
import app.doorlock2.CommandResponse;
import app.doorlock2.DeviceInfo;
import app.doorlock2.DeviceListResponse;
import app.doorlock2.DeviceNameRequest;
import app.doorlock2.DeviceResponse;
import app.doorlock2.DoorLockUidRequest;
import app.doorlock2.StatusMessage;
import app.doorlock2.StatusMessageInfo;
import app.doorlock2.StatusMessageReply;
import app.feedback.FeedbackResult;
import app.message.AddDoorLockMessages;
import app.message.AuthMessages;
import app.message.BaseMessages;
import app.message.CodeMessages;
import app.message.DeviceInfoMessages;
import app.message.DeviceListMessages;
import app.message.DoorLockMessages;
import app.message.DoorLockUidMessages;
import app.message.ErrorListMessages;
import app.message.ErrorMessages;
import app.message.GroupInfoMessages;
import app.message.ListMessages;
import app.message.NamedMessages;
import app.message.PayloadMessages;
import app.message.StringMessages;
import app.message.UserGroupMessages;
import app.migration.MigGoogleUserRequest;
import app.migration.MigUserRequest;
import app.model.AllowedFlag;
import app.model.AuthDataInfo;
import app.model.CodeOnlyResponses;
import app.model.DoorLockGuestCreateRequest;
import app.model.DoorLockResponses;
import app.model.GuestInvitationListResponses;
import app.model.GuestInvitationResponses;
import app.model.GuestSchedule;
import app.model.StatusResponses;
import app.model.StringPayloadResponses;
import app.model.UserProfile;
import app.slot.SlotUpdateRequest;
import app.system.HubInterestRequest;
import app.user.ManualUsers;
import app.user.PasswordChangeRequest;
import app.user.ThirdPartyUsers;
import app.user.UserCreation;
import config.AppConfigResponse;
import config.AppConfigUpdateResponse;
import dto.ApiResponse2;
import image.ImageUploadResponse;
import invitation.InvitationTicketResponse;
import link.LinkResponse;
import lockevent.LockEventResponse;
import migration.MigUserResponse;
import migration.MigrationCheckResponse;
import migration.MigrationResponse;
import model.ImageDeleteResponse;
import net.DownloadBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import register.RegisterResponses;
import registration.AccountCreateResponses;
import registration.PasswordChangeResponse;
import response.ApiResponse;
import response.DoorEventResponse;
import response.ResponseWrapper;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import slot.BankCardResponse;
import slot.SlotDeleteResponse;

/**
 * The app's client of the door-lock backend (DoorlockApi). Every call waits while the app reports
 * the network down, runs off the main thread, parses the body into the class the callers cast to,
 * copies the HTTP status into its code and answers on the main thread. It also keeps what the
 * session needs locally: the access token, the user key, the signed-in user and the server time.
 */
public class DoorApiClient {
    /**
     * Labels the log output and every worker thread that the executor starts.
     */
    public static final String TAG = "DoorApiClient";
    /** SharedPreferences file holding the server settings. */
    public static final String PREFS_NAME = "door_api_client";
    /** Base URL of the backend (ends in "/"); the system property of the same name is the fallback. */
    public static final String KEY_SERVER_URL = "evsato.server.url";
    /** Value of the EvsaTo-Api-Key header; the system property of the same name is the fallback. */
    public static final String KEY_API_KEY = "evsato.api.key";

    /**
     * The single shared client. getInstance is synchronized, so two first calls at once still
     * create only one instance, and the session fields below last as long as the process.
     */
    private static DoorApiClient instance;

    /**
     * The application context is kept so that the long-lived singleton holds no activity. The
     * passed context is used only when getApplicationContext returns null.
     */
    private final Context context;
    /**
     * Every answer, success or failure, is posted here, so callbacks always run on the main thread
     * and may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A cached pool starts a new thread when all are busy and reuses idle ones. The threads are
     * daemons, so a call stuck in send's network wait never keeps the process alive, and many such
     * calls can wait at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });
    /**
     * parse uses this to map the JSON object onto the answer class.
     */
    private final Gson gson = new Gson();
    /**
     * The Retrofit service is cached together with the URL it was built from. api() rebuilds both
     * whenever the stored server URL no longer matches.
     */
    private DoorlockApi api;
    private String apiUrl;
    /**
     * The request lambdas read this on the worker thread. A token set after a call was queued, but
     * before the network came up, is the one that call sends.
     */
    private String accessToken;
    /**
     * Set by requestUserProfile's keeper or by setUserKey. decryptString hashes it, so until it is
     * set every decryption returns null.
     */
    private String userKey;
    /**
     * Written only on the main thread, by refreshUserInfo's keeper. getUserInfo and getUserProfile
     * both return it.
     */
    private UserProfile userInfo;
    /**
     * Worker threads write this from the Date header of any answer, so it follows the latest
     * response to arrive, not the latest call made.
     */
    private Long timestamp;

    /** Builds one request once the network is up and the settings are read. */
    interface Request {
        /**
         * Called on the worker thread after the network wait. The second argument is the API key
         * setting: most lambdas pass it last, and guest calls pass it before appUid.
         */
        Call<ResponseBody> make(DoorlockApi api, String apiKey);
    }

    /** Stores what a successful answer carries for the session. */
    interface Keeper {
        /**
         * Runs on the main thread just before callback.onSuccess, so the callback already sees the
         * stored value. It never runs on failure.
         */
        void keep(Object result);
    }

    private DoorApiClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DoorApiClient getInstance(Context context) {
        if (instance == null) {
            instance = new DoorApiClient(context);
        }
        return instance;
    }

    // ------------------------------------------------------------------ session

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    String accessToken() {
        return accessToken;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    /** Server time in seconds, from the last answer; null before the first one. */
    public Long getTimestamp() {
        return timestamp;
    }

    public String getUserUid() {
        // Null until refreshUserInfo has stored a profile.
        return userInfo == null ? null : userInfo.getUserUid();
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public UserProfile getUserProfile() {
        return userInfo;
    }

    /**
     * Decrypts key material the server sent for this user: Base64 of a 16-byte IV followed by
     * AES/CBC/PKCS5Padding ciphertext, keyed with SHA-256 of the user key. Returns the plaintext
     * string, or null when it cannot be decrypted.
     */
    public String decryptString(String encrypted) {
        try {
            // After decoding, bytes 0 to 15 are the IV and the rest is ciphertext. For example, a
            // 48-byte input gives 32 bytes of ciphertext, which after padding removal yields 16 to
            // 31 plaintext bytes.
            byte[] data = Base64.decode(encrypted, Base64.NO_WRAP);
            // SHA-256 gives 32 bytes, so the cipher runs as AES-256. A null userKey throws here
            // and ends in the null return.
            byte[] key = MessageDigest.getInstance("SHA-256").digest(userKey.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // An input shorter than 16 bytes fails here when the IV is built. Like bad Base64, a
            // wrong key or bad padding, that failure lands in the catch.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Only the exception text is logged, not the input or the key.
            Log.w(TAG, "decryptString failed: " + e);
            return null;
        }
    }

    // ------------------------------------------------------------------ user and account

    /** GET v1/users: the signed-in user's profile, kept for getUserInfo. */
    public void refreshUserInfo(ApiCallback callback) {
        // The keeper stores the payload before the callback runs. parse also returns bodies sent
        // with an error status, so the keeper runs on those answers too and stores whatever
        // payload they carry.
        send(callback, AuthMessages.AuthResponse.class, (a, k) -> a.getUsers(accessToken, k),
                r -> userInfo = ((AuthMessages.AuthResponse) r).getPayload());
    }

    /** GET v1/users/userkey: the user key, kept for decryptString. */
    public void requestUserProfile(ApiCallback callback) {
        // Replaces userKey with the payload, which decryptString then hashes into its AES key.
        send(callback, StringMessages.StringPayloadResponse.class, (a, k) -> a.getUserKey(accessToken, k),
                r -> userKey = ((StringMessages.StringPayloadResponse) r).getPayload());
    }

    /** POST v1/users/auth/email: sends the sign-up ("create-account") or reset ("change-password") mail. */
    public void registerDoorLockDevice(String language, String email, String emailType, ApiCallback callback) {
        // Built on the caller's thread and captured by the lambda. It is serialized only when the
        // worker makes the request.
        AccountEmailRequest body = new AccountEmailRequest();
        body.setLanguage(language);
        body.setEmail(email);
        body.setEmailType(emailType);
        // No access token is passed, so this call and account creation work with the API key
        // alone.
        send(callback, ApiResponse.Result.class, (a, k) -> a.authenticateByEmail(body, k), null);
    }

    /** POST v1/users: creates an email account with the mailed code; the payload is the user key. */
    public void addDoorLockGuest(String authCode, String account, String password, String phone, String lang,
                                 String countryCode, ApiCallback callback) {
        UserCreation.UserCreateRequest body = new UserCreation.UserCreateRequest();
        body.setAuthCode(authCode);
        body.setAccount(account);
        body.setPassword(password);
        body.setPhone(phone);
        body.setLang(lang);
        body.setCountryCode(countryCode);
        send(callback, AccountCreateResponses.AccountCreateResponse.class, (a, k) -> a.createUser(body, k), null);
    }

    /** POST v1/users/thirdparty: registers a Google/Facebook user; the payload is the user key. */
    public void registerDoorLockGuest(String firebaseIdToken, String name, String lang, String countryCode,
                                      String imageUrl, ApiCallback callback) {
        ThirdPartyUsers.ThirdPartyUserRequest body = new ThirdPartyUsers.ThirdPartyUserRequest();
        body.setFirebaseIdToken(firebaseIdToken);
        body.setName(name);
        body.setLang(lang);
        body.setCountryCode(countryCode);
        body.setImageUrl(imageUrl);
        // The Firebase ID token travels in the body, and no access token is passed.
        send(callback, RegisterResponses.RegisterResponse.class, (a, k) -> a.createThirdPartyUser(body, k), null);
    }

    /** PUT v1/users/account/{account}/password. */
    public void sendDoorLockRequest(String account, PasswordChangeRequest body, ApiCallback callback) {
        // The caller's body object is serialized only when the worker builds the request, so any
        // change made to it before then is what gets sent.
        send(callback, PasswordChangeResponse.class, (a, k) -> a.changePassword(account, body, k), null);
    }

    /** GET v1/users/existence: answers the payload string ("has password", "no password", "not exist"). */
    public void checkUserExists(String email, ApiCallback callback) {
        // Passing String.class makes parse return the bare payload text, or null, instead of an
        // object, so the callback must cast to String.
        send(callback, String.class, (a, k) -> a.checkUserExists(email, k), null);
    }

    /** PUT v1/users/image. */
    public void uploadImage(byte[] image, ApiCallback callback) {
        // This media type becomes the Content-Type of the upload.
        RequestBody body = RequestBody.create(image, MediaType.parse("application/octet"));
        send(callback, ImageUploadResponse.class, (a, k) -> a.uploadUserImage(body, accessToken, k), null);
    }

    /** POST v1/users/manualuser: a family member without an account; the payload is its user uid. */
    public void sendDoorLockGroup(String name, ArrayList<String> doorLockUidList, ApiCallback callback) {
        ManualUsers.ManualUserRequest body = new ManualUsers.ManualUserRequest();
        body.setName(name);
        body.setDoorLockUidList(doorLockUidList);
        // AccountRegisterData has setCode, so parse replaces its code with the HTTP status of the
        // answer.
        send(callback, AccountRegisterResponse.AccountRegisterData.class, (a, k) -> a.createManualUser(body, accessToken, k), null);
    }

    /** DELETE v1/users/id/{userUid}. */
    public void getDoorLockDevice(String userUid, ApiCallback callback) {
        // AccountUnregisterData also has setCode, so its code ends up holding the HTTP status.
        send(callback, AccountUnregisterResponse.AccountUnregisterData.class, (a, k) -> a.deleteUserById(userUid, accessToken, k), null);
    }

    /** GET v1/users/appconfig. */
    public void getDoorLockSetting(ApiCallback callback) {
        send(callback, AppConfigResponse.class, (a, k) -> a.getAppConfig(accessToken, k), null);
    }

    /** PUT v1/users/appconfig (settings screen). */
    public void updateAppConfig(AppConfig appConfig, ApiCallback callback) {
        // Same endpoint as postDoorLockRecord; only the answer class differs, and each caller has
        // to cast to the class passed here.
        send(callback, AppConfigUpdateResponse.class, (a, k) -> a.updateAppConfig(appConfig, accessToken, k), null);
    }

    /** PUT v1/users/appconfig (main screen start: device, push token and version). */
    public void postDoorLockRecord(AppConfig appConfig, ApiCallback callback) {
        send(callback, AppConfigResponse.class, (a, k) -> a.updateAppConfig(appConfig, accessToken, k), null);
    }

    /** GET v1/migs/oldsys/user/checkmig. */
    public void requestDoorLockEvent(String userAccount, ApiCallback callback) {
        // The migration and hub-interest calls send no access token, only the API key.
        send(callback, MigrationCheckResponse.class, (a, k) -> a.checkMigration(userAccount, k), null);
    }

    /** PUT v1/migs/oldsys/user/mig. */
    public void submitDoorLockInfo(MigUserRequest body, ApiCallback callback) {
        send(callback, MigUserResponse.class, (a, k) -> a.migrateUser(body, k), null);
    }

    /** PUT v1/migs/oldsys/user/miggoogle. */
    public void submitDoorLockData(MigGoogleUserRequest body, ApiCallback callback) {
        send(callback, MigrationResponse.class, (a, k) -> a.updateMigGoogleUser(body, k), null);
    }

    /** POST v1/system/hub-interested. */
    public void requestDoorLockRemote(String email, ApiCallback callback) {
        HubInterestRequest body = new HubInterestRequest();
        body.setEmail(email);
        // Written fully qualified because the imported ApiResponse is response.ApiResponse, a
        // different class.
        send(callback, model.ApiResponse.class, (a, k) -> a.postHubInterested(body, k), null);
    }

    // ------------------------------------------------------------------ locks

    /** GET v1/users/doorlocks. */
    public void getDoorList(ApiCallback callback) {
        send(callback, ListMessages.ListResponse.class, (a, k) -> a.getUserDoorlocks(accessToken, k), null);
    }

    /** GET v1/doorlocks/id/{uid}. */
    public void getDoorLockKey(String doorLockUid, ApiCallback callback) {
        send(callback, PayloadMessages.PayloadResponse.class, (a, k) -> a.getDoorlock(doorLockUid, accessToken, k), null);
    }

    /** PUT v1/doorlocks/id/{uid}: renames the lock or moves it to another (or a new) group; null fields stay. */
    public void updateDoorLockSettingsWithRefresh(String doorLockUid, String countryCode, String name, String pubKey,
                                                  String newGroupName, String groupUid, ApiCallback callback) {
        GroupUpdateRequest body = new GroupUpdateRequest();
        body.setCountryCode(countryCode);
        body.setName(name);
        body.setPubKey(pubKey);
        body.setNewGroupName(newGroupName);
        body.setGroupUid(groupUid);
        send(callback, CodeMessages.ErrorCodeResponse.class, (a, k) -> a.updateDoorlock(doorLockUid, body, accessToken, k), null);
    }

    /** DELETE v1/doorlocks/id/{uid}: unregisters the lock. */
    public void getDoorLockNotifications(String doorLockUid, ApiCallback callback) {
        send(callback, DoorLockUidMessages.SimpleResponse.class, (a, k) -> a.deleteDoorlock(doorLockUid, accessToken, k), null);
    }

    /** GET v1/doorlocks/productinfo. */
    public void updateDoorLockSetting(String mac, String regModeSign, ApiCallback callback) {
        send(callback, DeviceInfoMessages.DeviceInfoResponse.class, (a, k) -> a.getDoorlockProductInfo(mac, regModeSign, accessToken, k), null);
    }

    /** GET v1/doorlocks/reginfo (DoorLockRegistrar). */
    public void getDoorLockDevices(String mac, String checksum, ApiCallback callback) {
        // Same endpoint as requestEncryptionKey. The two differ only in the answer class their
        // callers cast to.
        send(callback, BaseMessages.BasePayloadResponse.class, (a, k) -> a.getDoorlockRegInfo(mac, checksum, accessToken, k), null);
    }

    /** GET v1/doorlocks/reginfo (DoorLockManager2). */
    public void requestEncryptionKey(String mac, String checksum, ApiCallback callback) {
        send(callback, ErrorMessages.ResultWithErrorResponse.class, (a, k) -> a.getDoorlockRegInfo(mac, checksum, accessToken, k), null);
    }

    /** POST v1/doorlocks: registers a smart lock with its keys; the payload is the new lock uid. */
    public void registerDoorLockWithRefresh(String serialNo, String eKey, String eKeySign, long baseTime, String pubKey,
                                            String countryCode, String name, String newGroupName, String groupUid,
                                            String regModeSign, String timeZone, ApiCallback callback) {
        DoorLockMessages.DoorLockInfoRequest body = new DoorLockMessages.DoorLockInfoRequest();
        body.setDoorLockSerialNo(serialNo);
        body.setEKey(eKey);
        body.setEKeySign(eKeySign);
        body.setBaseTime(baseTime);
        body.setPubKey(pubKey);
        body.setCountryCode(countryCode);
        body.setName(name);
        body.setNewGroupName(newGroupName);
        body.setGroupUid(groupUid);
        body.setRegModeSign(regModeSign);
        body.setTimeZone(timeZone);
        send(callback, DoorLockMessages.DoorLockResultResponse.class, (a, k) -> a.createDoorlock(body, accessToken, k), null);
    }

    /** POST v1/doorlocks/legacy: registers a legacy lock; the payload is the new lock uid. */
    public void updateDoorLockScheduleWithRefresh(String serialNo, String countryCode, String name, String newGroupName,
                                                  String groupUid, String timeZone, ApiCallback callback) {
        AddDoorLockMessages.AddDoorLockRequest body = new AddDoorLockMessages.AddDoorLockRequest();
        body.setDoorLockSerialNo(serialNo);
        body.setCountryCode(countryCode);
        body.setName(name);
        body.setNewGroupName(newGroupName);
        body.setGroupUid(groupUid);
        body.setTimeZone(timeZone);
        send(callback, AddDoorLockMessages.AddDoorLockResponse.class, (a, k) -> a.createLegacyDoorlock(body, accessToken, k), null);
    }

    /** GET v1/doorlocks/id/{uid}/authdata. */
    public void addDoorLock(String doorLockUid, String mac, String checksum, ApiCallback callback) {
        send(callback, ErrorListMessages.ErrorListResponse.class, (a, k) -> a.getDoorlockAuthData(doorLockUid, mac, checksum, accessToken, k), null);
    }

    /** GET v1/doorlocks/id/{uid}/keyset1. */
    public void requestKeySet(String doorLockUid, ApiCallback callback) {
        send(callback, UserGroupMessages.DoorLockListResponse.class, (a, k) -> a.getDoorlockKeyset1(doorLockUid, accessToken, k), null);
    }

    /** GET v1/doorlocks/id/{uid}/keyset2; the lock's random goes as Base64 (NO_WRAP). */
    public void uploadDoorLockData(String doorLockUid, String appRandomToken, long timestamp, byte[] doorRandom,
                                   ApiCallback callback) {
        // Encoded on the caller's thread, so a null doorRandom throws here instead of reaching
        // onFailure. NO_WRAP keeps the Base64 free of line breaks.
        String random = Base64.encodeToString(doorRandom, Base64.NO_WRAP);
        // The timestamp inside the lambda is this method's parameter, which shadows the
        // server-time field.
        send(callback, DeviceListMessages.DeviceListResponse.class,
                (a, k) -> a.getDoorlockKeyset2(doorLockUid, appRandomToken, timestamp, random, accessToken, k), null);
    }

    /** GET v1/doorlocks/id/{uid}/smartfeatureavailable. */
    public void getDoorLockUserData(String doorLockUid, ApiCallback callback) {
        // This ApiResponse is the imported response.ApiResponse.
        send(callback, ApiResponse.class, (a, k) -> a.getSmartFeatureAvailable(doorLockUid, accessToken, k), null);
    }

    /** POST v1/doorlocks/id/{uid}/feedback/smartfeature. */
    public void addDoorLockUser(String doorLockUid, String feature, String feedback, ApiCallback callback) {
        SmartFeatureFeedback body = new SmartFeatureFeedback();
        body.setFeature(feature);
        body.setFeedback(feedback);
        send(callback, FeedbackResult.class, (a, k) -> a.postSmartFeatureFeedback(doorLockUid, body, accessToken, k), null);
    }

    /** GET v1/doorlocks/id/{uid}/events: one page of the history. */
    public void setDoorLockPassword(String doorLockUid, int offset, Integer limit, ApiCallback callback) {
        // offset is a primitive int and is always sent; limit is an Integer and may be null.
        send(callback, LockEventResponse.class, (a, k) -> a.getDoorlockEvents(doorLockUid, offset, limit, accessToken, k), null);
    }

    /** POST v1/doorlocks/id/{uid}/events. */
    public void updateDoorLockConfigWithRefresh(String doorLockUid, String userUid, Integer slotId, Long eventTime,
                                                Integer eventCode, ApiCallback callback) {
        DoorlockEventRequest body = new DoorlockEventRequest();
        body.setUserUid(userUid);
        body.setSlotId(slotId);
        body.setEventTime(eventTime);
        body.setEventCode(eventCode);
        send(callback, DoorEventResponse.class, (a, k) -> a.postDoorlockEvents(doorLockUid, body, accessToken, k), null);
    }

    /** PUT v1/doorlocks/id/{uid}/slots/id/{slotId}: gives the slot to a user. */
    public void updateDoorLockPassword(String doorLockUid, String slotId, String userUid, ApiCallback callback) {
        SlotUpdateRequest body = new SlotUpdateRequest();
        body.setUserUid(userUid);
        send(callback, BankCardResponse.SlotUpdateData.class, (a, k) -> a.updateSlot(doorLockUid, slotId, body, accessToken, k), null);
    }

    /** DELETE v1/doorlocks/id/{uid}/slots/id/{slotId}. */
    public void setDoorLockAutoLock(String doorLockUid, Integer slotId, ApiCallback callback) {
        send(callback, SlotDeleteResponse.SlotDeleteData.class, (a, k) -> a.deleteSlot(doorLockUid, slotId, accessToken, k), null);
    }

    /** GET v1/groups/id/{groupUid}. */
    public void getDoorLockLog(String groupUid, ApiCallback callback) {
        send(callback, GroupInfoMessages.GroupInfoResponse.class, (a, k) -> a.getGroup(groupUid, accessToken, k), null);
    }

    /** PUT v1/groups/id/{groupUid}: renames the group (property). */
    public void updateDoorLockAccess(String groupUid, String name, ApiCallback callback) {
        NamedMessages.NameRequest body = new NamedMessages.NameRequest();
        body.setName(name);
        send(callback, NamedMessages.MessageResponse.class, (a, k) -> a.updateGroup(groupUid, body, accessToken, k), null);
    }

    // ------------------------------------------------------------------ Wi-Fi bridges

    /** GET v1/bridges. */
    public void getUserInfoList(ApiCallback callback) {
        send(callback, DeviceListResponse.class, (a, k) -> a.getBridges(accessToken, k), null);
    }

    /** POST v1/bridges. */
    public void createDoorUsers(String serialNo, String name, ArrayList<String> doorLockUidList, ApiCallback callback) {
        DeviceInfo body = new DeviceInfo();
        body.setSerialNo(serialNo);
        body.setName(name);
        body.setDoorLockUidList(doorLockUidList);
        send(callback, DeviceResponse.class, (a, k) -> a.createBridge(body, accessToken, k), null);
    }

    /** PUT v1/bridges/id/{bridgeUid}: renames the bridge. */
    public void setDoorLockStatus(String bridgeUid, String name, ApiCallback callback) {
        DeviceNameRequest body = new DeviceNameRequest();
        body.setName(name);
        send(callback, StatusMessageInfo.class, (a, k) -> a.updateBridge(bridgeUid, body, accessToken, k), null);
    }

    /** DELETE v1/bridges/id/{bridgeUid}. */
    public void getDoorLockState(String bridgeUid, ApiCallback callback) {
        send(callback, StatusMessage.class, (a, k) -> a.deleteBridge(bridgeUid, accessToken, k), null);
    }

    /** POST v1/bridges/id/{bridgeUid}/doorlocks/link. */
    public void addDoorLockMembers(String bridgeUid, ArrayList<String> doorLockUidList, ApiCallback callback) {
        DoorLockUidRequest body = new DoorLockUidRequest();
        body.setDoorLockUidList(doorLockUidList);
        send(callback, StatusMessageReply.class, (a, k) -> a.linkDoorlockToBridge(bridgeUid, body, accessToken, k), null);
    }

    /** PUT v1/doorlocks/id/{uid}/bridges/link. */
    public void setDoorLockNickname(String doorLockUid, String bridgeUid, ApiCallback callback) {
        DoorlockBridgeLinkRequest body = new DoorlockBridgeLinkRequest();
        body.setBridgeUid(bridgeUid);
        send(callback, LinkResponse.class, (a, k) -> a.linkBridgeToDoorlock(doorLockUid, body, accessToken, k), null);
    }

    /** PUT v1/doorlocks/id/{uid}/bridges/unlink. */
    public void getDoorLockInfoList(String doorLockUid, ApiCallback callback) {
        send(callback, ResponseWrapper.class, (a, k) -> a.unlinkBridge(doorLockUid, accessToken, k), null);
    }

    /** POST v1/bridges/id/{bridgeUid}/command/device-info; the payload is the command uid. */
    public void reqWiFiBridgeInformation(String bridgeUid, ApiCallback callback) {
        // This is the imported dto.ApiResponse2. The lock commands below answer with
        // response.ApiResponse2, so callers of the two groups cast to different classes.
        send(callback, ApiResponse2.class, (a, k) -> a.requestBridgeDeviceInfo(bridgeUid, accessToken, k), null);
    }

    /** POST v1/bridges/id/{bridgeUid}/command/device-ota; the payload is the command uid. */
    public void reqWiFiBridgeOta(String bridgeUid, ApiCallback callback) {
        send(callback, ApiResponse2.class, (a, k) -> a.requestBridgeOta(bridgeUid, accessToken, k), null);
    }

    /** POST .../bridges/commands/lock; the payload is the command uid. */
    public void getDoorLockDetail(String doorLockUid, ApiCallback callback) {
        // Fully qualified because this command group answers with response.ApiResponse2, not the
        // imported dto class.
        send(callback, response.ApiResponse2.class, (a, k) -> a.sendLockCommand(doorLockUid, accessToken, k), null);
    }

    /** POST .../bridges/commands/unlock; the payload is the command uid. */
    public void setDoorLockFirmwareVersion(String doorLockUid, int firmwareVer, ApiCallback callback) {
        UnlockCommand body = new UnlockCommand();
        body.setFirmwareVer(firmwareVer);
        send(callback, response.ApiResponse2.class, (a, k) -> a.sendBridgeUnlockCommand(doorLockUid, body, accessToken, k), null);
    }

    /** POST .../bridges/commands/status; the payload is the command uid. */
    public void getDoorLockMembers(String doorLockUid, ApiCallback callback) {
        send(callback, response.ApiResponse2.class, (a, k) -> a.requestBridgeStatusCommand(doorLockUid, accessToken, k), null);
    }

    /** POST .../bridges/commands/get-passcode; the payload is the command uid. */
    public void setDoorLockSpeed(String doorLockUid, String pincode, Integer slotId, ApiCallback callback) {
        GetPasscodeCommand body = new GetPasscodeCommand();
        body.setPincode(pincode);
        body.setSlotId(slotId);
        send(callback, response.ApiResponse2.class, (a, k) -> a.sendGetPasscodeCommand(doorLockUid, body, accessToken, k), null);
    }

    /** POST .../bridges/commands/set-passcode-old; the payload is the command uid. */
    public void updateDoorLockInfo(String doorLockUid, String pincode, ApiCallback callback) {
        SetPasscodeOldCommand body = new SetPasscodeOldCommand();
        body.setPincode(pincode);
        send(callback, response.ApiResponse2.class, (a, k) -> a.sendSetPasscodeOldCommand(doorLockUid, body, accessToken, k), null);
    }

    /** POST .../bridges/commands/set-passcode; the payload is the command uid. */
    public void updateDoorLockName(String doorLockUid, int slotId, String pincode, Long endTimestamp, ApiCallback callback) {
        SetPasscodeCommand body = new SetPasscodeCommand();
        body.setSlotId(slotId);
        body.setPincode(pincode);
        body.setEndTimestamp(endTimestamp);
        send(callback, response.ApiResponse2.class, (a, k) -> a.sendSetPasscodeCommand(doorLockUid, body, accessToken, k), null);
    }

    /** GET v1/bridges/commands/resp: the outcome of a bridge command (lock screens). */
    public void getDoorLockUsers(String cmdUid, ApiCallback callback) {
        // Same endpoint and class as reqWiFiBridgeResponse. cmdUid is the payload that one of the
        // command calls above answered with.
        send(callback, CommandResponse.class, (a, k) -> a.getBridgeCommandResponse(cmdUid, accessToken, k), null);
    }

    /** GET v1/bridges/commands/resp: the outcome of a bridge command (bridge update dialog). */
    public void reqWiFiBridgeResponse(String cmdUid, ApiCallback callback) {
        send(callback, CommandResponse.class, (a, k) -> a.getBridgeCommandResponse(cmdUid, accessToken, k), null);
    }

    // ------------------------------------------------------------------ invitations and guests

    /** POST v1/doorlocks/invitations/family; the payload is the invitation code. */
    public void getDoorLockSchedulesWithRefresh(String doorLockUid, ApiCallback callback) {
        DoorLockResponses.DoorLockUidRequest body = new DoorLockResponses.DoorLockUidRequest();
        body.setDoorLockUid(doorLockUid);
        send(callback, DoorLockResponses.PayloadResponse.class, (a, k) -> a.createFamilyInvitation(body, accessToken, k), null);
    }

    /** POST v1/doorlocks/invitations/family/code/{code}/join; the payload is the lock uid. */
    public void getDoorLockPassword(String invitationCode, ApiCallback callback) {
        send(callback, StringPayloadResponses.StringPayloadResponse.class, (a, k) -> a.joinFamilyInvitation(invitationCode, accessToken, k), null);
    }

    /** DELETE v1/doorlocks/invitations/family/code/{code}. */
    public void getDoorLockUserInfoWithRefresh(String invitationCode, ApiCallback callback) {
        send(callback, AuthDataInfo.CodeResponse.class, (a, k) -> a.deleteFamilyInvitationByCode(invitationCode, accessToken, k), null);
    }

    /** GET v1/doorlocks/invitations/guest?groupUid. */
    public void getDoorLockFirmware(String groupUid, ApiCallback callback) {
        send(callback, GuestInvitationListResponses.GuestInvitationListResponse.class, (a, k) -> a.getGuestInvitationsByGroup(groupUid, accessToken, k), null);
    }

    /** PUT v1/doorlocks/invitations/guest/id/{guestUid}: allows or blocks the guest. */
    public void setDoorLockAutoUnlockWithRefresh(String guestUid, boolean allowed, ApiCallback callback) {
        AllowedFlag body = new AllowedFlag();
        body.setAllowed(allowed);
        send(callback, StatusResponses.StatusResponse.class, (a, k) -> a.updateGuestInvitation(guestUid, body, accessToken, k), null);
    }

    /** DELETE v1/doorlocks/invitations/guest/invitationcode/{code}. */
    public void deleteGuestInfo(String invitationCode, ApiCallback callback) {
        send(callback, CodeOnlyResponses.CodeOnlyResponse.class, (a, k) -> a.deleteGuestInvitationByCode(invitationCode, accessToken, k), null);
    }

    /** POST v1/doorlocks/invitations/guest: a guest invitation to the listed locks; the payload is the invitation. */
    public void createGuestInvitation(DoorLockGuestCreateRequest body, ApiCallback callback) {
        send(callback, GuestInvitationResponses.GuestInvitationResponse.class, (a, k) -> a.createGuestInvitationRecord(body, accessToken, k), null);
    }

    /** PUT v1/doorlocks/invitations/guest/invitationcode/{code}: the guest's name and schedule. */
    public void updateGuestInvitation(String invitationCode, GuestSchedule body, ApiCallback callback) {
        send(callback, CodeOnlyResponses.CodeOnlyResponse.class, (a, k) -> a.updateGuestInvitationByCode(invitationCode, body, accessToken, k), null);
    }

    /** GET v1/guests/invitations: the guest invitations this app holds. */
    public void requestInvitationInfoGuest(String appUid, ApiCallback callback) {
        // Guest calls carry no access token; in these lambdas the API key is passed before appUid.
        send(callback, GuestInvitationListResponses.GuestInvitationListResponse.class, (a, k) -> a.getGuestInvitationsForUser(k, appUid), null);
    }

    /** POST v1/guests/invitationticket/{ticket}. */
    public void requestInvitationTicket(String ticket, String appUid, ApiCallback callback) {
        // The ticket goes into the path and appUid goes alongside the API key; no access token is
        // passed.
        send(callback, InvitationTicketResponse.class, (a, k) -> a.acceptInvitationTicket(ticket, k, appUid), null);
    }

    /** GET v1/guests/doorlocks/tmpid/{tmpUid}/keyset1. */
    public void requestDoorLockAccess(String tmpDoorLockUid, String invitationCode, ApiCallback callback) {
        send(callback, UserGroupMessages.DoorLockListResponse.class, (a, k) -> a.getGuestDoorlockKeyset1(tmpDoorLockUid, invitationCode, k), null);
    }

    /** GET v1/guests/doorlocks/tmpid/{tmpUid}/keyset2; the lock's random goes as Base64 (NO_WRAP). */
    public void uploadDoorLockFirmware(String tmpDoorLockUid, String appRandomToken, long timestamp, byte[] doorRandom,
                                       ApiCallback callback) {
        // A null doorRandom throws here on the caller's thread. The lambda's timestamp is the
        // parameter, not the server-time field.
        String random = Base64.encodeToString(doorRandom, Base64.NO_WRAP);
        send(callback, DeviceListMessages.DeviceListResponse.class,
                (a, k) -> a.getGuestDoorlockKeyset2(tmpDoorLockUid, appRandomToken, timestamp, random, k), null);
    }

    /** GET v1/guests/doorlocks/tmpid/{tmpUid}/authdata. */
    public void requestDoorLockKey(String tmpDoorLockUid, String invitationCode, ApiCallback callback) {
        send(callback, ApiResponse.class, (a, k) -> a.getGuestDoorlockAuthData(tmpDoorLockUid, invitationCode, k), null);
    }

    /** POST v1/guests/doorlocks/tmpid/{tmpUid}/events. */
    public void updateDoorLockUser(String tmpDoorLockUid, String doorLockGuestUid, Integer slotId, Long eventTime,
                                   Integer eventCode, String appUid, ApiCallback callback) {
        GuestEventRequest body = new GuestEventRequest();
        body.setDoorLockGuestUid(doorLockGuestUid);
        body.setSlotId(slotId);
        body.setEventTime(eventTime);
        body.setEventCode(eventCode);
        // This is response.LockEventResponse, not the imported lockevent.LockEventResponse that
        // setDoorLockPassword uses.
        send(callback, response.LockEventResponse.class, (a, k) -> a.postGuestDoorlockEvents(tmpDoorLockUid, body, k, appUid), null);
    }

    /** PUT v1/guests/image. */
    public void uploadDoorLockImage(byte[] image, String appUid, ApiCallback callback) {
        RequestBody body = RequestBody.create(image, MediaType.parse("application/octet"));
        // This is model.ImageUploadResponse, a different class from the image.ImageUploadResponse
        // that uploadImage uses.
        send(callback, model.ImageUploadResponse.class, (a, k) -> a.updateGuestImage(body, k, appUid), null);
    }

    /** DELETE v1/guests/image. */
    public void getDoorLockEvents(String appUid, ApiCallback callback) {
        send(callback, ImageDeleteResponse.class, (a, k) -> a.deleteGuestImage(k, appUid), null);
    }

    /** GET of an absolute URL (the lock firmware); answers the bytes as a DownloadBody. */
    public void retryWithFreshToken(String url, ApiCallback callback) {
        // DownloadBody makes parse skip JSON and hold the whole body in memory. A non-2xx status
        // fails the call instead of answering it.
        send(callback, DownloadBody.class, (a, k) -> a.getByUrl(url, accessToken, k), null);
    }

    // ------------------------------------------------------------------ transport

    /** The app reports the network state in BaseApplication.analyticsEnabled. */
    static boolean isNetworkUp() {
        // While this is false, every worker in send sleeps in one-second steps. Calls therefore
        // wait rather than fail, and they all proceed once it turns true.
        return com.evsato.evsato.BaseApplication.analyticsEnabled;
    }

    /** The server's status URL (the base URL + "v1/system/status"), which the door actions probe. */
    public String statusUrl() {
        // The base URL setting has to end in a slash for this join to form a valid path.
        return setting(KEY_SERVER_URL) + "v1/system/status";
    }

    /**
     * Looks in the prefs file first, then in the JVM system property with the same key, and
     * returns null when neither holds a value. It is read on every call, so a changed setting
     * applies to the next request.
     */
    private String setting(String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        return value != null ? value : System.getProperty(key);
    }

    /**
     * Synchronized so that concurrent workers neither build two services nor see api and apiUrl
     * out of step.
     */
    private synchronized DoorlockApi api() {
        String url = setting(KEY_SERVER_URL);
        // This throws on the worker inside send's try, so a missing URL reaches the caller as
        // onFailure with this message.
        if (url == null) {
            throw new IllegalStateException("no server url: set " + KEY_SERVER_URL);
        }
        // Plain string comparison, so a URL that differs in any character, even a trailing slash,
        // counts as a new server and triggers a rebuild.
        if (api == null || !url.equals(apiUrl)) {
            // Retrofit rejects a base URL whose path does not end in a slash with an
            // IllegalArgumentException, which also ends in onFailure. Each rebuild gets its own
            // OkHttpClient.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(url).client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create()).build();
            api = retrofit.create(DoorlockApi.class);
            apiUrl = url;
        }
        return api;
    }

    void send(ApiCallback callback, Class<?> type, Request request, Keeper keeper) {
        // Everything below runs on a pool thread; only the lambdas posted to mainHandler touch the
        // callback.
        executor.execute(() -> {
            Object result;
            try {
                // Polls rather than waiting for a signal. An interrupt during the sleep throws
                // InterruptedException, which the catch below reports as a failure.
                while (!isNetworkUp()) {
                    Thread.sleep(1000);
                }
                // A synchronous execute on this worker. The API key is read fresh here, and
                // request.make reads the session fields at this moment.
                Response<ResponseBody> response = request.make(api(), setting(KEY_API_KEY)).execute();
                // Every answer that has a parsable Date header updates the server time, whatever
                // its status.
                Date date = response.headers().getDate("Date");
                if (date != null) {
                    // Converts milliseconds to whole seconds by truncation: 5,999 ms becomes 5.
                    timestamp = date.getTime() / 1000;
                }
                // parse throws IOException for bodies it cannot answer with, and Gson can throw
                // runtime exceptions; the catch takes both.
                result = parse(response, type);
            } catch (Exception e) {
                Log.w(TAG, "call failed: " + e);
                // Exceptions without a message fall back to toString, so the caller always
                // receives non-null text.
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                mainHandler.post(() -> callback.onFailure(message));
                // Returning here keeps the success post below from running after a failure.
                return;
            }
            // Copied into an effectively final local so the posted lambda can capture it, because
            // result is assigned inside the try.
            Object answer = result;
            mainHandler.post(() -> {
                // The keeper runs first, so session state is already updated when callback code
                // reads it.
                if (keeper != null) {
                    keeper.keep(answer);
                }
                callback.onSuccess(answer);
            });
        });
    }

    /** Turns a response into the caller's class; any HTTP status comes back with its body. */
    Object parse(Response<ResponseBody> response, Class<?> type) throws IOException {
        // Non-2xx answers use the error body. An HTTP error with a JSON object body therefore
        // still comes back through onSuccess, with the status set by the setter loop below.
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        // An identity check on the class object: only DownloadBody takes this raw-bytes path.
        if (type == DownloadBody.class) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // Reads the whole response stream into one byte array.
            return new DownloadBody(body.bytes());
        }
        // A missing body becomes the empty string. Gson parses that as JsonNull, so the next check
        // turns it into a failure such as HTTP 204 with empty text.
        String text = body == null ? "" : body.string();
        JsonElement json = JsonParser.parseString(text);
        // Rejects arrays and primitives. Text that is not valid JSON has already thrown
        // JsonSyntaxException in parseString, which send also catches.
        if (!json.isJsonObject()) {
            throw new IOException("HTTP " + response.code() + ": " + text);
        }
        if (type == String.class) {
            JsonElement payload = ((JsonObject) json).get("payload");
            // An absent or JSON-null payload answers null. An object payload makes getAsString
            // throw, which send reports as a failure.
            return payload == null || payload.isJsonNull() ? null : payload.getAsString();
        }
        Object result = gson.fromJson(json, type);
        // Both names are tried, so a class with setCode(int), setStatus(int) or both receives the
        // status. For example, a 404 answer leaves 404 in AccountRegisterData.code, replacing the
        // body's own code.
        for (String name : new String[]{"setCode", "setStatus"}) {
            try {
                // getMethod finds only public methods, inherited ones included, that take exactly
                // one int.
                Method setter = type.getMethod(name, int.class);
                // response.code() is the HTTP status, not any code field from the JSON.
                setter.invoke(result, response.code());
            } catch (ReflectiveOperationException e) {
                // the class keeps no HTTP status under this name
            }
        }
        return result;
    }
}

/*
 * Holds process-wide static state (tokens, device settings, event listener, door-lock session
 * manager and the device's unique ids) and tracks whether any activity is visible. onCreate must
 * run first: it sets instance, enables crash collection, initialises the door-lock database,
 * registers the lifecycle tracker and the keystore, and then loads or creates the unique id
 * triplet. Only after that does it build the DoorLockManager from the Base64 id and register
 * notification channels. Until onCreate runs, getInstance and getSessionManager return null.
 * ForegroundTracker is the code here that moves appState between its three values.
 */
package com.evsato.evsato;

import device.model.DeviceInfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.CrashReporter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.UUID;

import app.core.CoreApplication;
import app.listener.AppEventListener;
import app.prefs.AppPreferences;
import keystore.CryptoFacade;
import keystore.EncryptedPrefs;

import app.ui.enums.UserProfile;
import app.ui.util.InfoToast;
import app.ui.util.UuidUtils;

import app.notify.NotificationChannels;

import app.doorlock3.DoorLockManager;

public class BaseApplication extends CoreApplication {

	public static boolean debuggable;
	public static boolean active;
	public static boolean analyticsEnabled;
	public static DeviceInfo settings;
	public static String refreshToken;
	public static String accessToken;
	public static String pushToken;
	public static String deviceKey;
	public static BaseApplication instance;
	public static AppEventListener listener;
	public AppState appState = AppState.BACKGROUND;
	public static DoorLockManager sessionManager;
	public static String uniqueId;
	public static String uniqueIdHex;
	public static String uniqueIdBase64;
	public static final String TAG = "BaseApplication";

	public BaseApplication() {

	}

	public static BaseApplication getInstance() {
		return instance;
	}

	public static DoorLockManager getSessionManager(){
		return sessionManager;
	}

	/**
	 * True only while exactly one activity has been started since the app last had none; a second
	 * start changes the state to FOREGROUND.
	 */
	public boolean isReturnedToForeground() {
		return appState == AppState.RETURNED_TO_FOREGROUND;
	}

	public boolean isInForeground() {
		return appState == AppState.RETURNED_TO_FOREGROUND
				|| appState == AppState.FOREGROUND;
	}

	public static boolean isDebuggable() {		return debuggable;	}

	public static void setDebuggable(boolean debuggable) {		BaseApplication.debuggable = debuggable;	}

	public static boolean isActive() {		return active;	}

	public static void setActive(boolean active) {		BaseApplication.active = active;	}

	public static boolean isAnalyticsEnabled() {		return analyticsEnabled;	}

	public static void setAnalyticsEnabled(boolean analyticsEnabled) {		BaseApplication.analyticsEnabled = analyticsEnabled;	}

	public static DeviceInfo getSettings() {		return settings;	}

	public static void setSettings(DeviceInfo settings) {		BaseApplication.settings = settings;		}
	public static String getRefreshToken() {		return refreshToken;	}

	public static void setRefreshToken(String refreshToken) {		BaseApplication.refreshToken = refreshToken;	}

	public static String getAccessToken() {		return accessToken;	}

	public static void setAccessToken(String accessToken) {		BaseApplication.accessToken = accessToken;	}

	/**
	 * A null profile is stored as an empty string rather than being skipped, so it overwrites any
	 * earlier saved profile.
	 */
	public static void saveSignUpDate(Context context, UserProfile userProfile){
		String json = "";
		if(userProfile != null) {
			Gson gson = new Gson();
			json = gson.toJson(userProfile);
		}
		EncryptedPrefs.putString(context, "EmailSignUpDate", json);
	}

	/**
	 * Deserialises with a UserProfile type token but returns Object, so callers must cast the
	 * result.
	 */
	public static Object loadSignUpDate(Context context){
		String userJson  = EncryptedPrefs.getString(context, "EmailSignUpDate");
		Type existingUserProfileType = new TypeToken<UserProfile>(){}.getType();
		Gson gson = new Gson();
		return gson.fromJson(userJson, existingUserProfileType);
	}

	public static String getPushToken() {		return pushToken;	}

	public static void setPushToken(String pushToken) {		BaseApplication.pushToken = pushToken;	}

	public static String getDeviceKey() {		return deviceKey;	}

	public static void setDeviceKey(String deviceKey) {		BaseApplication.deviceKey = deviceKey;	}

	public static AppEventListener getListener() {		return listener;	}

	public static void setListener(AppEventListener listener) {		BaseApplication.listener = listener;	}

	public AppState getAppState() { return appState; }

	@Override
	public void onCreate() {
		super.onCreate();

		// Assigned before the id logic below because getUniqueIdBase64 reaches AppPreferences
		// through getInstance.
		instance = this;

		CrashReporter.getInstance().setCollectionEnabled(true);

		app.doorlock.DoorLockManager.initDatabase(this);
		registerActivityLifecycleCallbacks(new ForegroundTracker());
		// Initialize the keystore
		try {
			// A keystore failure is only printed, so startup carries on without a working
			// keystore.
			CryptoFacade.initKeystore(this.getApplicationContext());
		} catch (KeyStoreException | NoSuchProviderException |
				CertificateException | IOException | NoSuchAlgorithmException |
				InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}

		uniqueId = AppPreferences.getInstance(this.getApplicationContext()).getUniqueId();
		uniqueIdHex = AppPreferences.getInstance(this.getApplicationContext()).getUniqueIdHex();
		uniqueIdBase64 = AppPreferences.getInstance(this.getApplicationContext()).getUniqueIdBase64();

		// If any one of the three forms is missing, all three are rebuilt from one new UUID so
		// that they always describe the same id.
		if(uniqueId == null || uniqueId.equals("")
				|| uniqueIdBase64 == null || uniqueIdBase64.equals("")
				|| uniqueIdHex == null || uniqueIdHex.equals("")
				) {
			UUID id = UUID.randomUUID();
			byte[] bytes = UuidUtils.toBytes(id);
			uniqueIdHex = UuidUtils.toHexString(bytes);
			// Base64.DEFAULT ends the output with a newline, and trim removes it. The 16 UUID
			// bytes give a 24-character string.
			uniqueIdBase64 = Base64.encodeToString(bytes, Base64.DEFAULT).trim();
			uniqueId = id.toString();
			AppPreferences.getInstance(this.getApplicationContext()).setUniqueId(uniqueId);
			AppPreferences.getInstance(this.getApplicationContext()).setUniqueIdHex(uniqueIdHex);
			AppPreferences.getInstance(this.getApplicationContext()).setUniqueIdBase64(uniqueIdBase64);

			AppPreferences.getInstance(this.getApplicationContext()).setUniqueIdGenerated(true);
		}

		// uniqueIdBase64 is non-empty here because it was either loaded non-empty or just
		// generated.
		sessionManager = DoorLockManager.getInstance(this, uniqueIdBase64.trim());

		NotificationChannels.setupNotificationChannels(getApplicationContext());
	}

	public static String getUniqueId() {		return uniqueId;	}

	/**
	 * Regenerates the id lazily, for example after clearUniqueIds, and also reports the new id to
	 * the crash reporter. It needs onCreate to have set instance first.
	 */
	public static String getUniqueIdBase64() {
		if(uniqueIdBase64 == null || uniqueIdBase64.equals("")) {
			UUID id = UUID.randomUUID();
			byte[] bytes = UuidUtils.toBytes(id);
			uniqueIdHex = UuidUtils.toHexString(bytes);
			uniqueIdBase64 = Base64.encodeToString(bytes, Base64.DEFAULT).trim();
			uniqueId = id.toString();

			AppPreferences.getInstance(BaseApplication.getInstance()).setUniqueId(uniqueId);
			AppPreferences.getInstance(BaseApplication.getInstance()).setUniqueIdHex(uniqueIdHex);
			AppPreferences.getInstance(BaseApplication.getInstance()).setUniqueIdBase64(uniqueIdBase64);
			CrashReporter.getInstance().setUserId(uniqueId);
			CrashReporter.getInstance().setCustomKey("appUid", uniqueId);
		}
		return uniqueIdBase64.trim();

	}

	/**
	 * Empty strings are saved rather than nulls. getUniqueId and getUniqueIdHex then return ""
	 * until getUniqueIdBase64 or the next onCreate makes a new id.
	 */
	public static void clearUniqueIds(Context context) {
		BaseApplication.uniqueId = "";
		BaseApplication.uniqueIdHex = "";
		BaseApplication.uniqueIdBase64 = "";
		AppPreferences.getInstance(context).setUniqueId(uniqueId);
		AppPreferences.getInstance(context).setUniqueIdHex(uniqueIdHex);
		AppPreferences.getInstance(context).setUniqueIdBase64(uniqueIdBase64);
	}

	public static String getUniqueIdHex() {
		return uniqueIdHex;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Passes memory pressure on to Glide so that it can free its image caches.
		com.bumptech.glide.Glide.get(this).onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		com.bumptech.glide.Glide.get(this).onTrimMemory(level);
	}

	/**
	 * activityCount counts activities that have started but not yet stopped. It is not changed on
	 * create, resume or destroy.
	 */
	public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
		public int activityCount = 0;

		@Override
		public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

		}

		@Override
		public void onActivityStarted(@NonNull Activity activity) {
			// Example: when the app launches, the count goes from 0 to 1 and the state becomes
			// RETURNED_TO_FOREGROUND. Moving to a second activity starts it before the first
			// stops, so the count reaches 2 and the state becomes FOREGROUND. When the first
			// activity stops, the count drops back to 1 and the state stays FOREGROUND.
			if (++this.activityCount == 1) BaseApplication.this.appState = AppState.RETURNED_TO_FOREGROUND;
			else if (this.activityCount > 1) BaseApplication.this.appState = AppState.FOREGROUND;
		}

		@Override
		public void onActivityResumed(@NonNull Activity activity) {

		}

		@Override
		public void onActivityPaused(@NonNull Activity activity) {

		}

		@Override
		public void onActivityStopped(@NonNull Activity activity) {
			// A count of zero means no activity is visible, so the state becomes BACKGROUND and
			// any toast still showing is cancelled.
			if (--this.activityCount == 0){
				BaseApplication.this.appState = AppState.BACKGROUND;
				InfoToast.cancelToast();
			}
		}

		@Override
		public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

		}

		@Override
		public void onActivityDestroyed(@NonNull Activity activity) {

		}
	}

	/**
	 * RETURNED_TO_FOREGROUND marks the first activity start after a period with none, and
	 * FOREGROUND marks later starts while the app is already visible.
	 */
	public enum AppState{
		BACKGROUND, RETURNED_TO_FOREGROUND, FOREGROUND
	}
}

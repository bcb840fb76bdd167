/*
 * Wraps one private SharedPreferences file: each getter reads a key with a fixed default, and each
 * setter writes it with apply, which updates the in-memory values at once and saves to disk in the
 * background. Per-lock values add the lock UID to the key, so two locks never share a flag. The
 * smart key data is stored as Gson JSON under one key per lock.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import doorlock.model.SmartEvsaToData;

/**
 * The app's settings, kept in SharedPreferences so they survive a restart: language, country
 * code, push token, guest and developer modes, the welcome and migration flags and, per door
 * lock, the smart key data and flags.
 */
public class CountryCodeProvider {
    /**
     * Renaming the file would start every user with empty settings, since the old values stay in
     * the old file.
     */
    public static final String PREFS_NAME = "evsatoAppInfo";

    public final Context context;
    public final SharedPreferences prefs;

    public CountryCodeProvider(Context context) {
        // Prefers the application context so holding this object does not keep an activity alive,
        // and falls back to the given context when there is none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A light view over the shared preferences file, which the framework itself keeps once per
     * process, so every call sees the same values.
     */
    public static CountryCodeProvider getInstance(Context context) {
        return new CountryCodeProvider(context);
    }

    public void putString(String key, String value) {
        // apply reports no write failure; the new value is visible to readers in this process
        // right after the call.
        prefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getLanguage() {
        return prefs.getString("language", "");
    }

    public void setLanguage(String language) {
        putString("language", language);
    }

    public String getCountryCode() {
        return prefs.getString("countryCode", "");
    }

    public void setCountryCode(String countryCode) {
        putString("countryCode", countryCode);
    }

    public String getDeviceToken() {
        return prefs.getString("deviceToken", "");
    }

    public void setDeviceToken(String deviceToken) {
        putString("deviceToken", deviceToken);
    }

    /**
     * The installed app's version name, "" when the package manager does not know it.
     */
    public String getAppVersion() {
        try {
            // Flags 0 asks only for the basic package info, which already holds versionName.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return version != null ? version : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public boolean isGuestMode() {
        // Defaults to false, so a fresh install starts outside guest mode.
        return prefs.getBoolean("guestMode", false);
    }

    public void setGuestMode(boolean guestMode) {
        putBoolean("guestMode", guestMode);
    }

    public boolean isDeveloperModeEnabled() {
        return prefs.getBoolean("developerMode", false);
    }

    public void setDeveloperModeEnabled(boolean enabled) {
        putBoolean("developerMode", enabled);
    }

    /**
     * The welcome item shows until it is dismissed; callers dismiss it with false.
     */
    public boolean isWelcomeEnabled() {
        // Defaults to true, so the welcome item shows on a fresh install.
        return prefs.getBoolean("welcome", true);
    }

    /**
     * Stores the argument under welcome unchanged: false hides the item, true shows it again.
     */
    public void setWelcomeDismissed(boolean welcome) {
        putBoolean("welcome", welcome);
    }

    /**
     * A migrated account is pending until its PIN is set (setMigration(false)).
     */
    public boolean isMigrationPending() {
        // Defaults to false; setMigrated and setMigration both write this same key, so the last
        // call of either decides.
        return prefs.getBoolean("migration", false);
    }

    public void setMigrated(boolean migrated) {
        putBoolean("migration", migrated);
    }

    public void setMigration(boolean migration) {
        putBoolean("migration", migration);
    }

    public void setMigrationKey(String migrationKey) {
        putString("migrationKey", migrationKey);
    }

    /**
     * The migration message comes before the PIN dialog until the user has closed it once.
     */
    public boolean isPinCodeRequired() {
        // Reads migrationMessage with a default of true, so the message shows until
        // setMigrationDismissed(false) is called.
        return prefs.getBoolean("migrationMessage", true);
    }

    public void setMigrationDismissed(boolean show) {
        // Stores show unchanged: false marks the message closed, true brings it back.
        putBoolean("migrationMessage", show);
    }

    public void setInitialized(boolean initialized) {
        putBoolean("initialized", initialized);
    }

    public void setRegisteredFlag(boolean registered) {
        putBoolean("registered", registered);
    }

    public void setFirstRun(boolean firstRun) {
        putBoolean("firstRun", firstRun);
    }

    public void setDoorLockUid(String doorLockUid) {
        putString("doorLockUid", doorLockUid);
    }

    /**
     * Whether smart open and magic touch unlocks are reported to the server.
     */
    public boolean isEnabled() {
        // Defaults to true, so reporting stays on unless enabled was written as false.
        return prefs.getBoolean("enabled", true);
    }

    /**
     * The smart key data of one door lock; a lock with none stored gets fresh defaults.
     */
    public SmartEvsaToData getSmartEvsaToData(String doorLockUid) {
        // The key is smartData_ plus the UID, so lock A1 is stored under smartData_A1.
        String json = prefs.getString("smartData_" + doorLockUid, null);
        // A missing entry yields a new SmartEvsaToData; stored JSON is parsed with a fresh Gson on
        // each call.
        SmartEvsaToData data = json != null ? new Gson().fromJson(json, SmartEvsaToData.class) : new SmartEvsaToData();
        // Sets the UID that saveSmartEvsaToData later uses for the key, so the object is written
        // back under the key it was read from, whatever the JSON held.
        data.setLockUid(doorLockUid);
        return data;
    }

    public void saveSmartEvsaToData(SmartEvsaToData data) {
        // Replaces the whole JSON entry for that lock with the current state of the object.
        putString("smartData_" + data.getLockUid(), new Gson().toJson(data));
    }

    public void setIngress(String doorLockUid, boolean ingress) {
        putBoolean("ingress_" + doorLockUid, ingress);
    }

    public boolean isMagicTouch(String doorLockUid) {
        // Off for every lock until setMagicTouch turns it on.
        return prefs.getBoolean("magicTouch_" + doorLockUid, false);
    }

    public void setMagicTouch(String doorLockUid, boolean magicTouch) {
        putBoolean("magicTouch_" + doorLockUid, magicTouch);
    }

    public boolean isSmartFeatureFeedbackImprovement(String doorLockUid) {
        // Defaults to false when the lock has no stored value.
        return prefs.getBoolean("feedbackImprovement_" + doorLockUid, false);
    }

    public boolean isSmartFeatureFeedbackShowing(String doorLockUid) {
        // Defaults to true, so the feedback shows for a new lock until
        // setSmartFeatureFeedbackShowing(uid, false).
        return prefs.getBoolean("feedbackShowing_" + doorLockUid, true);
    }

    public void setSmartFeatureFeedbackShowing(String doorLockUid, boolean showing) {
        putBoolean("feedbackShowing_" + doorLockUid, showing);
    }
}

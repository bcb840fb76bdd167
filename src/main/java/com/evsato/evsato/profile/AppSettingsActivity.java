/*
 * Screen for push-notification and entry-history settings plus the app language. On creation it
 * takes an AppConfig passed in the intent under "appConfigData", or fetches one from
 * DoorApiClient, and copies it into the switches. Leaving goes through the overridden finish(): if
 * a switch differs from appConfig it calls saveAppConfig() instead of closing. That call closes
 * the screen itself once the server answers "ok" and appConfig has been updated, so the second
 * finish() sees no changes. Picking a language stores it, requests the matching Play language
 * split and relaunches the app in a fresh task.
 */
package com.evsato.evsato.profile;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import adapter.LanguageSpinnerAdapter;

import api.ApiCallback;
import api.DoorApiClient;

import app.config.AppConfig;
import config.AppConfigResponse;
import config.AppConfigUpdateResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.util.ArrayList;
import java.util.Locale;

import prefs.CountryCodeProvider;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

public class AppSettingsActivity extends BaseActivity {


    Spinner         languageSpinner;
    LanguageSpinnerAdapter    languageAdapter;
    public static final String TAG = AppSettingsActivity.class.getSimpleName();


    //language code
    public static final String LANG_KO = "ko";
    /**
     * Codes as stored by CountryCodeProvider; region variants use the Android resource-qualifier
     * form with "-r", which updateLocale turns into a BCP 47 tag.
     */
    public static final String LANG_EN = "en";
    public static final String LANG_JA = "ja";
    public static final String LANG_ZH_CN = "zh-rCN";
    public static final String LANG_ZH_TW = "zh-rTW";
    public static final String LANG_RU = "ru";
    public static final String LANG_ES_MX = "es-rMX";

    // spinner index
    public static final int INDEX_EN = 0;
    /**
     * Spinner positions; they must match the order in which setupLanguageSpinner adds the language
     * names, English at 0 through Korean at 6.
     */
    public static final int INDEX_ES_MX = 1;
    public static final int INDEX_RU = 2;
    public static final int INDEX_ZH_TW = 3;
    public static final int INDEX_ZH_CN = 4;
    public static final int INDEX_JA = 5;
    public static final int INDEX_KO = 6;


    private static String getTag() {
        return TAG;
    }

    /**
     * allPushSwitch has no field of its own in AppConfig and mirrors family and guest together;
     * the other three switches map to AppConfig fields.
     */
    Switch allPushSwitch;
    Switch familyPushSwitch;
    Switch guestPushSwitch;
    Switch historyToFamilySwitch;

    /**
     * Last settings known to match the server; null until passed in or loaded, and
     * hasUnsavedChanges compares the switches against it.
     */
    AppConfig appConfig;

    /**
     * Starts true because the Spinner reports its initial selection through onItemSelected; each
     * programmatic setSelection re-arms it so only a user pick reaches changeLanguage.
     */
    boolean skipNextLanguageSelection = true;

    private void onBackClicked(View v) {

        finish();
    }


    private void showMessage(View v, ToastIcon icon, String message) {

        InfoToast.showSnackbar(this, v, icon, message);
    }


    /**
     * Bolds a key phrase inside each push label; it runs after setContentView so the labels and
     * their text already exist.
     */
    private void applyBoldLabels() {

        TextView labelAllPush = (TextView) findViewById(R.id.tv_label_all_push);
        String bold = getString(R.string.profile_app_settings_push_all_bold);
        makeTextBold(labelAllPush, bold);

        TextView labelFamilyEnterPush = (TextView) findViewById(R.id.tv_label_family_member_push);
        bold = getString(R.string.profile_app_settings_push_family_enter_bold);
        makeTextBold(labelFamilyEnterPush, bold);

        TextView labelGuestEnterPush = (TextView) findViewById(R.id.tv_label_guest_push);
        bold = getString(R.string.profile_app_settings_push_guest_enter_bold);
        makeTextBold(labelGuestEnterPush, bold);
    }

    /**
     * Finds the first occurrence of bold in the label text and replaces the text with a copy
     * carrying a bold StyleSpan over it; for text "Receive all alerts" and bold "all", start is 8
     * and end is 11.
     */
    private void makeTextBold(TextView tv, String bold) {

        // A null view, empty text, or a null or empty phrase leaves the label untouched.
        if (tv == null) {
            return;
        }

        if (tv.getText().equals("")) {
            return;
        }

        String fullText = tv.getText().toString();

        if (bold == null) {
            return;
        }

        if (bold.equals("")) {
            return;
        }

        int start = fullText.indexOf(bold);
        int end   = start + bold.length();
        SpannableString spannable = new SpannableString(fullText);

        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannable);


    }

    private void setupLanguageSpinner() {

        // The order of these entries defines the INDEX_ constants used to translate between
        // positions and language codes.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getString(R.string.profile_app_settings_app_language_english));
        arrayList.add(getString(R.string.profile_app_settings_app_language_spanish));
        arrayList.add(getString(R.string.profile_app_settings_app_language_russia));
        arrayList.add(getString(R.string.profile_app_settings_app_language_chinese_traditional));
        arrayList.add(getString(R.string.profile_app_settings_app_language_chinese));
        arrayList.add(getString(R.string.profile_app_settings_app_language_japan));
        arrayList.add(getString(R.string.profile_app_settings_app_language_korea));

        languageSpinner = (Spinner)findViewById(R.id.spinner);

        languageAdapter =  new LanguageSpinnerAdapter(this, arrayList);
        languageSpinner.setAdapter(languageAdapter);


        // Change the app language when an item is selected
        languageSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        // Swallows exactly one callback, the one caused by the initial layout or
                        // by updateLanguageSelection, then lets later user picks through.
                        if (skipNextLanguageSelection) {

                            skipNextLanguageSelection = false;
                            return;
                        }


                        // position is a spinner index, translated back into a language code by
                        // changeLanguage.
                        changeLanguage(position);

                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Nothing to do
                    }
                }
        );

        // Set the spinner drop down view width
        AppUtils.setSpinnerDropDownWidth(languageSpinner);
        // Set the spinner drop down list view bottom location
        languageSpinner.setDropDownVerticalOffset(AppUtils.dpToPixels(50));


        // Set language spinner
        updateLanguageSelection();

    }


    /**
     * Selects the spinner row for the stored language; a code not among the LANG_ constants leaves
     * English at index 0.
     */
    private void updateLanguageSelection() {

        // Set before setSelection so the resulting onItemSelected callback is skipped instead of
        // restarting the app.
        skipNextLanguageSelection = true;

        String language = CountryCodeProvider.getInstance(this).getLanguage();

        int idx = INDEX_EN;

        switch(language) {

            case LANG_EN:
                idx = INDEX_EN;
                break;

            case LANG_ES_MX:
                idx = INDEX_ES_MX;
                break;

            case LANG_RU:
                idx = INDEX_RU;
                break;

            case LANG_ZH_TW:
                idx = INDEX_ZH_TW;
                break;

            case LANG_ZH_CN:
                idx = INDEX_ZH_CN;
                break;

            case LANG_JA:
                idx = INDEX_JA;
                break;

            case LANG_KO:
                idx = INDEX_KO;
                break;
        }

        languageSpinner.setSelection(idx);

    }

    /**
     * Maps a spinner index to its code, falling back to English for an unknown index, persists it,
     * asks Play to install that language split, then restarts from the launcher activity.
     */
    private void changeLanguage(int idx) {

        String lang = LANG_EN;

        switch(idx) {
            case INDEX_EN:
                lang = LANG_EN;
                break;

            case INDEX_ES_MX:
                lang = LANG_ES_MX;
                break;

            case INDEX_RU:
                lang = LANG_RU;
                break;

            case INDEX_ZH_TW:
                lang = LANG_ZH_TW;
                break;

            case INDEX_ZH_CN:
                lang = LANG_ZH_CN;
                break;

            case INDEX_JA:
                lang = LANG_JA;
                break;

            case INDEX_KO:
                lang = LANG_KO;
                break;

            default:
                break;
        }

        CountryCodeProvider.getInstance(this).setLanguage(lang);

        updateLocale(lang);

        // The package's launch intent with CLEAR_TASK and NEW_TASK starts the launcher activity in
        // a new task and removes the existing activities, so every screen is rebuilt with the new
        // language.
        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());

        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // finish() runs the unsaved-changes check first; with pending switch edits it starts a
        // save rather than closing.
        finish();
        startActivity(mStartActivity);

    }


    // Call when language changed, settings option changed(push notification)
    @Override
    public void finish() {

        // hasUnsavedChanges returns false while appConfig is null, so the screen closes right away
        // if settings were never passed in or loaded.
        boolean bSave = hasUnsavedChanges();
        if (!bSave) {

            super.finish();

        } else {

            saveAppConfig();
        }
    }

    /**
     * Example: "zh-rTW" becomes "zh-TW" and "es-rMX" becomes "es-MX" for Locale.forLanguageTag;
     * codes without "-r" pass through unchanged. The install is started and its returned Task is
     * not observed.
     */
    private void updateLocale(String locale) {

        SplitInstallManagerFactory.create(this).startInstall(SplitInstallRequest.newBuilder()
                .addLanguage(Locale.forLanguageTag(locale.replace("-r", "-")))
                .build());
    }


    /**
     * True as soon as any of the three stored switches disagrees with appConfig; allPushSwitch is
     * not compared because it only follows the other two.
     */
    private boolean hasUnsavedChanges() {

        if (appConfig == null) {

            return false;
        }

        if (familyPushSwitch != null &&
                familyPushSwitch.isChecked() != appConfig.getFamilyMemberPush()) {

            return true;
        }

        if (guestPushSwitch != null &&
                guestPushSwitch.isChecked() != appConfig.getGuestPush()) {

            return true;
        }

        if (historyToFamilySwitch != null &&
                historyToFamilySwitch.isChecked() != appConfig.getShowEntryHistoryToFamily()) {

            return true;
        }

        return false;
    }



    /**
     * Finds the coordinator layout for the snackbar and posts the display to the UI thread, so it
     * can be called from API callbacks whatever thread they run on.
     */
    private void showMessageOnUi(ToastIcon icon, String msg) {

        View v = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showMessage(v, icon, msg));

    }


    /**
     * Each push switch listener reads the other push switches, so all three fields are assigned
     * here before applyConfigToViews or the user toggles any of them.
     */
    private void initViews() {

        ImageView img_back = (ImageView)findViewById(R.id.img_back);
        img_back.setOnClickListener(v -> onBackClicked(v));

        TextView top_title           = (TextView) findViewById(R.id.tv_top_title);

        TextView push_title          = (TextView) findViewById(R.id.tv_label_title_push_notification);

        TextView visible_title       = (TextView) findViewById(R.id.tv_label_title_history);

        TextView language_title      = (TextView) findViewById(R.id.tv_label_title_language);

        applyFontToTextView(top_title);
        applyFontToTextView(push_title);
        applyFontToTextView(visible_title);
        applyFontToTextView(language_title);

        allPushSwitch = (Switch) findViewById(R.id.switch_receive_all_push);
        allPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Turning all on checks both; turning it off clears both only while both are still
                // on, meaning the user flipped all itself. Example: with both on, unchecking
                // family makes its listener uncheck all, and this branch then sees family off and
                // leaves guest on.
                if (isChecked) {
                    familyPushSwitch.setChecked(isChecked);
                    guestPushSwitch.setChecked(isChecked);

                } else {
                    if (familyPushSwitch.isChecked() && guestPushSwitch.isChecked()) {
                        familyPushSwitch.setChecked(isChecked);
                        guestPushSwitch.setChecked(isChecked);
                    }
                }

            }
        });


        familyPushSwitch = (Switch) findViewById(R.id.switch_receive_family_member_push);
        familyPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // all follows family AND guest; CompoundButton notifies listeners only when the
                // state actually changes, so the cascade back through all's listener stops after
                // one round.
                if (isChecked && guestPushSwitch.isChecked()) {

                    allPushSwitch.setChecked(true);

                } else {

                    allPushSwitch.setChecked(false);
                }

            }
        });


        guestPushSwitch = (Switch) findViewById(R.id.switch_receive_guest_push);
        guestPushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Same rule as the family switch, with the roles of family and guest swapped.
                if (isChecked && familyPushSwitch.isChecked()) {

                    allPushSwitch.setChecked(true);

                } else {

                    allPushSwitch.setChecked(false);
                }


            }
        });

        historyToFamilySwitch = (Switch) findViewById(R.id.switch_show_my_entry_history_to_family);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_settings);

        // The caller may pass the current settings; when absent they are fetched after the views
        // are set up.
        appConfig = (AppConfig)getIntent().getSerializableExtra("appConfigData");

        // Must run before applyConfigToViews, which uses the switch fields assigned here.
        initViews();
        setTransparentStatusBar();
        setupLanguageSpinner();
        applyBoldLabels();

        if (appConfig == null) {

            loadAppConfig();

        } else {

            applyConfigToViews();
        }

    }


    /**
     * Setting family and guest fires their listeners, which may flip all, so all is set last to
     * equal family AND guest; appConfig must be non-null here.
     */
    private void applyConfigToViews () {

        familyPushSwitch.setChecked(appConfig.getFamilyMemberPush());
        guestPushSwitch.setChecked(appConfig.getGuestPush());
        historyToFamilySwitch.setChecked(appConfig.getShowEntryHistoryToFamily());

        allPushSwitch.setChecked(appConfig.getFamilyMemberPush() && appConfig.getGuestPush());
    }



    /**
     * Retries once a second until BaseApplication.isAnalyticsEnabled() is true, then requests the
     * settings; only a result of "ok" replaces appConfig and refreshes the switches, and a failure
     * leaves the screen as it is.
     */
    private void loadAppConfig () {

        if (!BaseApplication.isAnalyticsEnabled()) {

            // Retry after 1 seconds
            handler.postDelayed(() -> loadAppConfig(), 1000);
            return;
        }

        DoorApiClient.getInstance(this).getDoorLockSetting(new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                AppConfigResponse response = (AppConfigResponse) object;

                if (response.getResult().equals("ok")) {

                    appConfig = response.getAppConfig();

                    applyConfigToViews();
                }

            }

            @Override
            public void onFailure(String error) {
            }
        });

    }

    /**
     * Uses the same one-second wait. Without a stored device token it first fetches the FCM
     * registration token, stores it and calls itself again; if that fetch fails it only logs, so
     * the screen stays open.
     */
    private void saveAppConfig () {

        if (!BaseApplication.isAnalyticsEnabled()) {

            // Retry after 1 seconds
            handler.postDelayed(() -> saveAppConfig(), 1000);
            return;
        }


        String token = CountryCodeProvider.getInstance(getApplicationContext()).getDeviceToken();
        if (token.equals("")) {

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                Log.w(getTag(), "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();

                            CountryCodeProvider.getInstance(getApplicationContext()).setDeviceToken(token);

                            Log.w(getTag(), "updateAppConfig deviceToken(new) received");

                            saveAppConfig();

                        }
                    });

        } else {

            String deviceOSVersion = Build.VERSION.RELEASE;
            String country = CountryCodeProvider.getInstance(getApplicationContext()).getCountryCode();
            String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;

            // Fresh object built from device info and the switches; it shadows the appConfig
            // field, which changes only after the server accepts the update.
            AppConfig appConfig = new AppConfig();

            appConfig.setOsType("A");
            appConfig.setOsVersion(deviceOSVersion);
            appConfig.setDeviceToken(token);
            appConfig.setId(0);
            appConfig.setCountryCode(country);
            appConfig.setDeviceModel(deviceModel);
            appConfig.setFamilyMemberPush(familyPushSwitch.isChecked());
            appConfig.setGuestPush(guestPushSwitch.isChecked());
            appConfig.setShowEntryHistoryToFamily(historyToFamilySwitch.isChecked());
            appConfig.setLanguage(AppUtils.getLanguageCode(this));


            DoorApiClient.getInstance(this).updateAppConfig(appConfig, new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    AppConfigUpdateResponse response = (AppConfigUpdateResponse) object;

                    if (response.getResult().equals("ok")) {

                        // Copying the switch states into the field makes hasUnsavedChanges false,
                        // so the finish() below closes the screen instead of saving again.
                        AppSettingsActivity.this.appConfig.setFamilyMemberPush(familyPushSwitch.isChecked());
                        AppSettingsActivity.this.appConfig.setGuestPush(guestPushSwitch.isChecked());
                        AppSettingsActivity.this.appConfig.setShowEntryHistoryToFamily(historyToFamilySwitch.isChecked());

                        Intent resultIntent = new Intent();
                        // Returns the updated settings to the caller under the same
                        // "appConfigData" key that onCreate reads.
                        resultIntent.putExtra("appConfigData", AppSettingsActivity.this.appConfig);
                        setResult(RESULT_OK, resultIntent);

                        String save = getString(R.string.profile_toast_change_save_msg);
                        String message = save;
                        ToastIcon icon = ToastIcon.CHECK_OK;
                        showMessageOnUi(icon, message);

                        finish();

                    }

                }

                // Nothing is updated and finish() is not called here, so the screen stays open
                // with the edited switches.
                @Override
                public void onFailure(String error) {

                }
            });
        }

    }

}

/*
 * Shared base for the app's screens: it sets the saved language before the activity gets its base
 * context, then makes a main-thread handler and a Logger in onCreate. Between onResume and onPause
 * it listens for connectivity, Wi-Fi and Bluetooth broadcasts, and each one re-runs the internet
 * check. While offline, that check shows a dialog and repeats every second. In onStop, if
 * BaseApplication reports the app is no longer in the foreground, it disconnects the door lock and
 * starts or stops the geofence service to match the saved geofences. The rest are helpers
 * subclasses call for progress dialogs, toast icons, fonts, status bar styling and animations.
 */
package com.evsato.evsato;

import font.FontLoader;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;

import com.evsato.comm.smartkeywe.immortal.SmartEvsaToService;

import logging.Logger;

import androidx.annotation.NonNull;

import location.SmartKeyLocationManager;

import app.doorlock3.DoorLockManager;

import app.ui.dialog.InternetNotConnectedDialog;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import soup.neumorphism.NeumorphButton;

import prefs.CountryCodeProvider;

import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {
    public static final String TAG = "a";

    /**
     * Static, so every instance shares one list; onDestroy removes the destroyed activity and
     * finishAllActivities calls finish on each entry.
     */
    public static ArrayList<Activity> activityStack = new ArrayList<>();

    /**
     * Set in onCreate; checkInternetConnection posts to it, which works because onResume runs only
     * after onCreate.
     */
    public Handler handler;

    /**
     * One Runnable object is kept so removeCallbacks can match what was posted; a new lambda on
     * each call would not match, and old polls would never be cancelled.
     */
    private final Runnable internetCheckRunnable = this::checkInternetConnection;

    public Logger controller;
    /**
     * Non-null exactly while this activity's offline dialog is up, so repeated failed checks show
     * it only once.
     */
    public InternetNotConnectedDialog internetDialog = null;
    /**
     * Null whenever the receiver is not registered, which lets unregisterNetworkReceiver skip the
     * call.
     */
    public BroadcastReceiver networkReceiver = null;

    public AppCompatDialog progressDialog;

    public static boolean isStarted = false;

    public static void applyStatusBarColor(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            // On API levels below 23 nothing is changed.
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.backgroundFair));
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocaleContext(Context context, Locale locale) {
        // Returns a new context whose resources use the locale; the caller must use the returned
        // context, because the given one is not switched.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context updateResourcesLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Before API 24 the deprecated locale field and updateConfiguration change the resources
        // in place, so the same context comes back.
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }


    public static String cachedValue = "";
    public static String getCachedValue(){
        return cachedValue;
    }

    /**
     * Returns false whenever fine location is not yet granted on API 23+, after sending the request
     * (on API 29+ fine and background location are asked together). Results arrive under request
     * code 100.
     */
    public boolean checkLocationPermission() {
        // Below API 23 permissions are granted at install time, so the method returns true without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 100);
                    return false;
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 100);
                    return false;
                }
            }
        }
        return true;
    }

    public void dismissProgressDialog() {
        // The field is cleared only when the dialog was showing; a dialog that exists but is
        // hidden is kept, and showProgressDialog reuses it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showProgressDialog() {
        // A finishing or destroyed activity has no usable window, so no dialog is built or shown
        // then.
        if (!isFinishing() && !isDestroyed()) {
            if (progressDialog == null) {
                progressDialog = new AppCompatDialog(this);
                progressDialog.setCancelable(false);
                // With dimming cleared and the background transparent, only the progress_loading
                // layout shows over the screen; requireNonNull throws if the dialog has no window.
                Objects.requireNonNull(progressDialog.getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.setContentView(R.layout.progress_loading);
            }
            // A second call while the dialog is up does nothing, so overlapping loads share one
            // dialog.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public final void registerNetworkReceiver() {
        // The receiver is built lazily; unregisterNetworkReceiver nulls it, so each onResume after
        // a pause builds a fresh one.
        if (networkReceiver == null) {
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    checkInternetConnection();
                }
            };
        }

        // Every one of these actions, including Bluetooth state changes, leads to the same
        // checkInternetConnection call.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    public final void startSmartKeyService(Context context) {
        // From API 26 a background start needs startForegroundService, and Android then requires
        // the service to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, SmartEvsaToService.class));
        } else {
            context.startService(new Intent(context, SmartEvsaToService.class));
        }
    }

    public final void stopSmartKeyService(Context context) {
        context.stopService(new Intent(context, SmartEvsaToService.class));
    }

    public final void saveLanguage(String language) {
        CountryCodeProvider countryCodeProvider = CountryCodeProvider.getInstance(this);
        countryCodeProvider.setLanguage(language);//en-US
    }

    public void setToastEmoji(TextView txtToast, ToastIcon toastIcon) {
        Drawable drawable = null;
        // The first switch sets the emoji glyph. Icons drawn only by a drawable (CHECK_OK, the
        // Bluetooth icons, INFORMATION) get empty text. UNAMUSED_FACE gets 2 dp of bottom padding
        // and WARRING gets 4 dp.
        switch (toastIcon) {
            case EYES:
                txtToast.setText(R.string.toast_emoji_eyes);
                break;
            case LINK:
                txtToast.setText(R.string.toast_emoji_link);
                break;
            case CHECK_OK:
                txtToast.setText("");
                break;
            case CRYING_FACE:
                txtToast.setText(R.string.toast_emoji_crying_face);
                break;
            case SAD_FACE:
                txtToast.setText(R.string.toast_emoji_sad_face);
                break;
            case ENVELOPE:
                txtToast.setText(R.string.toast_emoji_envelope);
                break;
            case CLAP:
                txtToast.setText(R.string.toast_emoji_clap);
                break;
            case HAND:
                txtToast.setText(R.string.toast_emoji_hand);
                break;
            case DOWNCAST_FACE_WITH_SWEAT:
                txtToast.setText(R.string.toast_emoji_downcast_face_with_sweat);
                break;
            case UNAMUSED_FACE:
                txtToast.setText(R.string.toast_emoji_unamused_face);
                int dp2Px = AppUtils.dpToPixels(2);
                txtToast.setPadding(0, 0, 0, dp2Px);
                break;
            case LIGHT_BULB:
                txtToast.setText(R.string.toast_emoji_light_blub);
                break;
            case DISAPPOINTED_FACE:
                txtToast.setText(R.string.toast_emoji_disappointed_face);
                break;
            case FACE_WITH_STEAM_FROM_NOSE:
                txtToast.setText(R.string.toast_emoji_face_with_steam_from_nose);
                break;
            case POINTING_RIGHT:
                txtToast.setText(R.string.toast_emoji_pointing_right);
                break;
            case THUMBS_DOWN:
                txtToast.setText(R.string.toast_emoji_thumbs_down);
                break;
            case WARRING:
                txtToast.setText(R.string.toast_emoji_warring);
                int dp4Px = AppUtils.dpToPixels(4);
                txtToast.setPadding(0, 0, 0, dp4Px);
                break;
            case BLUETOOTH_BLUE:
                txtToast.setText("");
                break;
            case BLUETOOTH_RED:
                txtToast.setText("");
                break;
            case INFORMATION:
                txtToast.setText("");
                break;
        }
        // The second switch picks the background: blue for CLAP, LINK, ENVELOPE and UNAMUSED_FACE,
        // the warning back for the other faces, and dedicated drawables for the rest. Any value
        // not listed leaves drawable null, so setBackground removes the background.
        switch (toastIcon) {
            case INFORMATION:
                Log.d(TAG, "setToastEmoji : " + toastIcon);
                drawable = FontLoader.getDrawable(getResources(), R.drawable.ic_additional_info_32, null);
                break;
            case BLUETOOTH_RED:
                drawable = FontLoader.getDrawable(getResources(), R.drawable.ic_bluetooth_red, null);
                break;
            case BLUETOOTH_BLUE:
                drawable = FontLoader.getDrawable(getResources(), R.drawable.ic_bluetooth_blue, null);
                break;
            case CLAP:
            case LINK:
            case ENVELOPE:
            case UNAMUSED_FACE:
                Log.d(TAG, "setToastEmoji : " + toastIcon);
                drawable = FontLoader.getDrawable(getResources(), R.drawable.toast_icon_back_blue, null);
                break;
            case EYES:
            case HAND:
            case SAD_FACE:
            case CRYING_FACE:
            case LIGHT_BULB:
            case POINTING_RIGHT:
            case THUMBS_DOWN:
            case DISAPPOINTED_FACE:
            case FACE_WITH_STEAM_FROM_NOSE:
            case WARRING:
            case DOWNCAST_FACE_WITH_SWEAT:
                Log.d(TAG, "setToastEmoji : " + toastIcon);
                drawable = FontLoader.getDrawable(getResources(), R.drawable.toast_icon_back_warring, null);
                break;
            case CRYING_FACE_YALOW:
                Log.d(TAG, "setToastEmoji : " + toastIcon);
                drawable = FontLoader.getDrawable(getResources(), R.drawable.toast_icon_back_yelow, null);
                break;
            case CHECK_OK:
                drawable = FontLoader.getDrawable(getResources(), R.drawable.ic_check_ok, null);
                break;
        }
        txtToast.setBackground(drawable);
    }

    /**
     * The service is stopped only when isServiceRunning reports true and no geofences remain, and it
     * is started whenever geofences exist, so with geofences present a start request is sent even
     * if the service is already up.
     */
    public final void updateSmartKeyService() {
        if (SmartEvsaToService.isServiceRunning(this) && !SmartKeyLocationManager.getInstance(this).hasGeofences()) {
            stopSmartKeyService(this);
        }
        if (SmartKeyLocationManager.getInstance(this).hasGeofences()) {
            startSmartKeyService(this);
        }
    }

    public final void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            // unregisterReceiver throws if the receiver is not registered; the error is printed
            // and the field is still cleared.
            try {
                unregisterReceiver(networkReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            networkReceiver = null;
        }
    }

    public final Context applySavedLanguage(Context context) {
        // The saved value is either language-region or language alone. For example, "en-US" splits
        // into two parts and gives Locale("en", "US"), while "ja" gives Locale("ja"). A value such
        // as "a-b-c" splits into three parts, so it goes to the else branch as one whole string.
        String language = CountryCodeProvider.getInstance(context).getLanguage();
        Log.d(TAG, "onCreate language(AppInfo) : " + language);
        Locale locale = Locale.getDefault();
        // An empty value means nothing is saved yet: the device language code alone (for example
        // "ko" from ko_KR) is stored, and the current default locale is kept.
        if (language.equals("")) {
            // Saved through the given context: this activity has no base context yet here.
            CountryCodeProvider.getInstance(context).setLanguage(locale.getLanguage());
        } else {
            String[] localeLanguage = language.split("-");
            if (localeLanguage.length == 2) {                                                           //종류가 ko-KR, en-US 두개체
                locale = new Locale(localeLanguage[0], localeLanguage[1]);
            } else {                                                                                    //종류가 ko, en 단일체
                locale = new Locale(language);
            }
            Log.d(TAG, "onCreate language(System) : " + language);
        }
        // Locale.setDefault changes the default for the whole process, so formatting elsewhere
        // follows the chosen language too.
        Locale.setDefault(locale);
        // Below API 24 the resources of the given context are updated in place; from API 24 a new
        // configuration context is returned and becomes the base context.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? updateResourcesLocale(context, locale) : createLocaleContext(context, locale);
    }

    @Override
    public void attachBaseContext(Context context) {
        if (context == null) {
            return;
        }
        // This runs before onCreate, so every layout and string this activity loads already uses
        // the chosen locale.
        context = applySavedLanguage(context);
        super.attachBaseContext(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main looper is used so the delayed internet checks run on the UI thread, where the
        // dialog is shown.
        handler = new Handler(Looper.getMainLooper());
        controller = Logger.getInstance();
    }

    @Override
    public void onDestroy() {
        // Pending internet polls are dropped so none fires after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(internetCheckRunnable);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (activityStack != null) {
            activityStack.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is live only between onResume and onPause.
        unregisterNetworkReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks once right away, so a screen that resumes while offline shows the dialog without
        // waiting for a broadcast.
        checkInternetConnection();
        registerNetworkReceiver();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only when BaseApplication reports the app is not in the foreground; then the
        // door-lock connection is closed and the geofence service is matched to the saved
        // geofences.
        if (!BaseApplication.getInstance().isInForeground()) {
            DoorLockManager.getInstance(this, BaseApplication.getUniqueIdBase64()).disconnect();
            updateSmartKeyService();
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {// orientation requests are skipped on API 26
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public void finishAllActivities() {
        // finish only schedules destruction, so onDestroy removes entries later and the list does
        // not shrink during this loop.
        for (int i = 0; i < activityStack.size(); i++) {
            activityStack.get(i).finish();
        }
    }

    /**
     * Shows the message as a snackbar on the screen's coordinator layout; the snackbar is posted to
     * the UI thread, so callbacks on other threads can call this.
     */
    public void showMessage(ToastIcon icon, String message) {
        View layout = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> InfoToast.showSnackbar(this, layout, icon, message));
    }

    public void toastAnimationHide(View v) {
        // Moves the view up by its own height, from 0 to -height (for a 120 px view, it ends 120
        // px above its place). fillAfter keeps it there while visibility stays VISIBLE.
        TranslateAnimation traslate = new TranslateAnimation(0, 0, 0, -v.getHeight());
        traslate.setDuration(getResources().getInteger(R.integer.toast_hide_animation_time));
        traslate.setFillAfter(true);
        v.startAnimation(traslate);
    }

    public void toastAnimationShow(View v) {
        // clearAnimation drops the offset held by the hide animation before sliding back from
        // -height to 0.
        v.setVisibility(View.VISIBLE);
        v.clearAnimation();
        TranslateAnimation traslate = new TranslateAnimation(0, 0, -v.getHeight(), 0);
        traslate.setDuration(getResources().getInteger(R.integer.toast_show_animation_time));
        traslate.setFillAfter(true);
        v.startAnimation(traslate);
    }

    public void applyFontToButton(Button btn) {
        // The font follows the language code: "en" uses bariol_bold_webfont, "ko" uses
        // nanum_square_round_bb, and any other code uses rounded_mgenplus_2p_bold. The two font
        // helpers below use the same mapping.
        if (AppUtils.getLanguageCode(this).equals("en"))
            btn.setTypeface(FontLoader.getFont(this, R.font.bariol_bold_webfont));
        else if (AppUtils.getLanguageCode(this).equals("ko"))
            btn.setTypeface(FontLoader.getFont(this, R.font.nanum_square_round_bb));
        else
            btn.setTypeface(FontLoader.getFont(this, R.font.rounded_mgenplus_2p_bold));
    }

    public void applyFontToTextView(TextView textView) {
        if (AppUtils.getLanguageCode(this).equals("en"))
            textView.setTypeface(FontLoader.getFont(this, R.font.bariol_bold_webfont));
        else if (AppUtils.getLanguageCode(this).equals("ko"))
            textView.setTypeface(FontLoader.getFont(this, R.font.nanum_square_round_bb));
        else
            textView.setTypeface(FontLoader.getFont(this, R.font.rounded_mgenplus_2p_bold));
    }

    public void applyFontToNeumorphButton(NeumorphButton btn) {
        if (AppUtils.getLanguageCode(this).equals("en"))
            btn.setTypeface(FontLoader.getFont(this, R.font.bariol_bold_webfont));
        else if (AppUtils.getLanguageCode(this).equals("ko"))
            btn.setTypeface(FontLoader.getFont(this, R.font.nanum_square_round_bb));
        else
            btn.setTypeface(FontLoader.getFont(this, R.font.rounded_mgenplus_2p_bold));
    }

    public void setTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window w = getWindow();
            // setSystemUiVisibility replaces the whole flag value, so LIGHT_STATUS_BAR, which
            // gives dark icons, becomes the only system UI flag set.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // and the translucent status flag is cleared.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.setStatusBarColor(getResources().getColor(R.color.backgroundFair));
        }
    }

    public void checkInternetConnection() {
        try {
            // While offline, analytics is turned off, the dialog is shown once, and the check
            // reposts itself every 1000 ms. For example, offline at 0 s means checks at 1 s, 2 s
            // and so on. The first online check turns analytics back on, dismisses the dialog and
            // posts nothing, which ends the loop.
            if (!AppUtils.isNetworkConnected(this)) {
                BaseApplication.setAnalyticsEnabled(false);
                if (internetDialog == null) {
                    internetDialog = InternetNotConnectedDialog.newInstance();
                    internetDialog.show(this.getSupportFragmentManager(), "InternetNotConnectedDialog");
                }
                // Any earlier pending check is dropped first so only one loop runs; onDestroy
                // removes it, but polling continues while the activity is paused.
                handler.removeCallbacks(internetCheckRunnable);
                handler.postDelayed(internetCheckRunnable, 1000);
            } else {
                BaseApplication.setAnalyticsEnabled(true);
                if (internetDialog != null) {
                    internetDialog.dismiss();
                    internetDialog = null;
                }
            }
        } catch (Exception e) {
            // An exception is printed and the check ends; if it is thrown before postDelayed, no
            // further poll is scheduled until the next broadcast or onResume.
            e.printStackTrace();
        }
    }
}

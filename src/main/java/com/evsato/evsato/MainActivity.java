/*
 * Hosts the app's main screen. A bottom menu of five entries swaps fragments into one frame and
 * highlights the chosen entry. When the door-control tab opens, a swipeable welcome card can
 * appear. onCreate builds the menu first, then picks the starting fragment from the launch intent,
 * then starts registering this device's configuration with the server. That registration polls
 * once a second until analytics is enabled, fetches a Firebase messaging token when none is
 * stored, and then posts the device details. Other steps show the battery-optimization, migration
 * and PIN dialogs based on stored preferences and the known door locks.
 */
package com.evsato.evsato;

import font.FontLoader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evsato.comm.smartkeywe.immortal.SmartEvsaToService;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;

import app.doorlock.DoorLockManager;

import app.ui.dialog.BatteryOptimizationDialogFragment;
import app.ui.dialog.MigrationMessageDialog;
import app.ui.dialog.MigrationPinDialog;

import app.jalretec.DevicesFragment;
import app.jalretec.DoorControlFragment;
import app.jalretec.DoorLockHistoryFragment;
import app.jalretec.InviteFragment;
import app.jalretec.ProfileFragment;

import welcome.SwipeToDeleteCallback;
import welcome.WelcomeAdapter;

import api.ApiCallback;
import api.DoorApiClient;

import location.SmartKeyLocationManager;

import app.config.AppConfig;
import config.AppConfigResponse;

import prefs.CountryCodeProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.jetbrains.annotations.NotNull;

import device.model.DeviceInfo;

public class MainActivity extends BaseActivity {

    /**
     * Log tag used only by updateAppConfig to trace the device token and token-fetch failures.
     */
    public static final String TAG2 = "Authentication";

    /**
     * The menu layouts and their text views are filled by initMenuViews, and each one is wired to
     * menuClickListener. setMenuSelection and setMenuEnabled dereference them, so initMenuViews
     * must run before either of them.
     */
    public RelativeLayout inviteMenuLayout;
    public RelativeLayout historyMenuLayout;
    public RelativeLayout doorControlMenuLayout;
    public RelativeLayout devicesMenuLayout;
    public RelativeLayout profileMenuLayout;
    public TextView inviteMenuText;
    public TextView historyMenuText;
    public TextView doorControlMenuText;
    public TextView devicesMenuText;
    public TextView profileMenuText;

    /**
     * Set only in onCreate from the "doorLockInfoData" intent extra; it stays null when the
     * activity is launched without that extra.
     */
    public DeviceInfo doorLockInfo;
    /**
     * These four fragments are created once in initFragments and reused on every menu click, so
     * they keep their state across tab switches. The door-control tab instead gets a new
     * DoorControlFragment each time.
     */
    public DevicesFragment devicesFragment;
    public DoorLockHistoryFragment historyFragment;
    public InviteFragment inviteFragment;
    public ProfileFragment profileFragment;

    /**
     * Assigned in setWelcomeMsgVisible; dismissWelcomeMsg reads both, so it depends on that method
     * having run at least once.
     */
    public RecyclerView welcomeRecyclerView;
    public ImageView deleteImage;

    /**
     * Static copy of the application context, set in onCreate and returned by getAppContext; it is
     * null until the first onCreate runs.
     */
    public static Context appContext;

    /**
     * Created on the thread that builds the activity, so delayed updateAppConfig retries run on
     * that same thread. onDestroy clears it so no retry fires after the activity is gone.
     */
    private final Handler configRetryHandler = new Handler();

    /**
     * Shows the battery dialog whenever the service is running. When the service is not running,
     * the dialog appears only if the location manager reports geofences.
     */
    private void startServiceAndCheckBattery() {
        if (!SmartEvsaToService.isServiceRunning(this)) {
            SmartKeyLocationManager locationManager = SmartKeyLocationManager.getInstance(this);
            if (locationManager.hasGeofences()) {
                showBatteryOptimizationDialog();
            }
        } else {
            showBatteryOptimizationDialog();
        }
    }

    /**
     * Launching with the action "devices" opens the devices tab and, if a "groupUid" extra is
     * present, hands it to the devices fragment as a pending property id. Any other launch opens
     * door control, evaluates the welcome card and runs the migration check. setMenuSelection here
     * needs the menu views from initMenuViews.
     */
    public final void initFragments() {
        inviteFragment = InviteFragment.newInstance();
        historyFragment = DoorLockHistoryFragment.newInstance();
        devicesFragment = DevicesFragment.newInstance();
        devicesFragment.setFragmentManager(getSupportFragmentManager());

        profileFragment = ProfileFragment.newInstance();

        // Each null check guards the next call, because an activity may have no action and
        // String.equals must not be called on null.
        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("devices")) {
            if (getIntent().getStringExtra("groupUid") != null) {
                devicesFragment.setPendingPropertyId(getIntent().getStringExtra("groupUid"));
                devicesFragment.setFragmentManager(getSupportFragmentManager());
            }
            replaceFragment(devicesFragment);
            setMenuSelection(R.id.tv_menu_devices);
        } else {
            replaceFragment(new DoorControlFragment());
            setMenuSelection(R.id.tv_menu_door_control);
            createWelcomeMsg();
            checkMigration();
        }
    }

    /**
     * Every call looks the views up again and attaches a new item decoration, adapter and
     * ItemTouchHelper. Hiding uses INVISIBLE, so the views keep their space in the layout. The
     * delete icon's click hides the card through dismissWelcomeMsg.
     */
    public final void setWelcomeMsgVisible(boolean visible) {

        RelativeLayout relativeLayout = findViewById(R.id.control_welcome_msg_layout);
        relativeLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        deleteImage = findViewById(R.id.img_delete);
        deleteImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        deleteImage.setOnClickListener(v -> {
            dismissWelcomeMsg(v);
        });

        // A list with the single entry 1, so the adapter has exactly one welcome item to show.
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(1);

        welcomeRecyclerView = findViewById(R.id.welcome_recyclerview);
        welcomeRecyclerView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        welcomeRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only delegates to super.onDraw, so it draws nothing beyond the default.
        RecyclerView.ItemDecoration divideItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        };
        welcomeRecyclerView.addItemDecoration(divideItemDecoration);

        // Tapping the welcome item switches to the profile tab and hides the surrounding layout,
        // through dismissWelcomeItem.
        WelcomeAdapter welcomeAdapter = new WelcomeAdapter(arrayList, v -> {
            dismissWelcomeItem(relativeLayout, v);
        });
        welcomeRecyclerView.setAdapter(welcomeAdapter);

        // Raises the delete icon while an item is swiped and lowers it again afterwards
        SwipeToDeleteCallback.SwipeListener swipeListener = new SwipeToDeleteCallback.SwipeListener() {
            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
                deleteImage.setElevation(AppUtils.dpToPixels(10));
            }

            @Override
            public void onDirectionChanged(int flags, int layoutDirection) {
                deleteImage.setElevation(AppUtils.dpToPixels(0));
            }
        };

        // Passes 0 and ItemTouchHelper.LEFT together with the listener, which lifts the delete
        // icon to 10dp elevation on a swipe and drops it to 0 on a direction change.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, ItemTouchHelper.LEFT, swipeListener);

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(welcomeRecyclerView);
    }

    /**
     * isIgnoringBatteryOptimizations exists only from API 23 (M), hence the version check. The
     * dialog appears only while the app is not exempt, and each qualifying call shows a new
     * instance under the same tag.
     */
    public final void showBatteryOptimizationDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (!pm.isIgnoringBatteryOptimizations(getPackageName())) {
                BatteryOptimizationDialogFragment dialogFragment = BatteryOptimizationDialogFragment.newInstance();
                dialogFragment.show(getSupportFragmentManager(), "batteryOptimizationDialog");
            }
        }
    }

    /**
     * commit() schedules the swap asynchronously rather than running it at once. Calling it after
     * the activity has saved its state throws IllegalStateException.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Both dialog buttons clear the migration flag and then continue to showSetPinCodeDialog, so
     * the PIN step follows either choice.
     */
    public final void showMigrationDialog() {
        MigrationMessageDialog migrationMessageDialog = MigrationMessageDialog.newInstance(
                view -> onMigrationLinkClick(view), view -> onMigrationCancel(view));

        migrationMessageDialog.show(getSupportFragmentManager(), "migrationDialog");
    }

    /**
     * Only delegates to the superclass; this activity handles no results itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initMenuViews, whose findViewById lookups need this layout inflated.
        setContentView(R.layout.activity_main);

        CountryCodeProvider codeProvider = CountryCodeProvider.getInstance(this);
        // Records that the app is past its first run each time this screen is created.
        codeProvider.setFirstRun(false);

        // When the launching intent carries a device, its group uid becomes the push token and the
        // device becomes the current settings.
        if (getIntent() != null && getIntent().getSerializableExtra("doorLockInfoData") != null) {
            doorLockInfo = (DeviceInfo) getIntent().getSerializableExtra("doorLockInfoData");
            BaseApplication.setPushToken(doorLockInfo.getGroupUid());
            BaseApplication.setSettings(doorLockInfo);
        }

        appContext = getApplicationContext();

        // The order matters: the menu views must exist before initFragments highlights an entry.
        // updateAppConfig may only schedule a retry here and return.
        initMenuViews();
        initFragments();
        setTransparentStatusBar();
        updateAppConfig();

        // Debug builds override the settings with the lock found by the stored access token, use
        // the refresh token as push token, and open the history tab through the same click path as
        // a real tap.
        if (BaseApplication.isDebuggable()) {
            String accToken = BaseApplication.getAccessToken();
            String refToken = BaseApplication.getRefreshToken();

            BaseApplication.setSettings(DoorLockManager.findDoorLock(accToken));
            BaseApplication.setPushToken(refToken);

            historyMenuText.callOnClick();
        }

        startServiceAndCheckBattery();

        // Restores door-lock and guest event records asynchronously after the UI is built.
        DoorLockManager.restoreDoorLockEventsAsync(this);
        DoorLockManager.restoreGuestEventsAsync(this);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending callback and message, including a queued
        // updateAppConfig retry.
        configRetryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only delegates. The new intent is not stored with setIntent, so getIntent() keeps returning
     * the intent that first launched the activity.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Removes the card's list and delete icon with GONE but leaves the enclosing welcome layout as
     * it is, then writes false to the welcome-dismissed preference.
     */
    private void dismissWelcomeMsg(View view) {
        welcomeRecyclerView.setVisibility(View.GONE);
        deleteImage.setVisibility(View.GONE);
        CountryCodeProvider.getInstance(this).setWelcomeDismissed(false);
    }

    /**
     * callOnClick on the profile entry runs menuClickListener, which already hides the welcome
     * views; the enclosing layout is then set to GONE as well.
     */
    private void dismissWelcomeItem(RelativeLayout relativeLayout, View view) {
        profileMenuText.callOnClick();
        CountryCodeProvider.getInstance(getApplicationContext()).setWelcomeDismissed(false);
        relativeLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the home-page link in whatever app handles ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if none can. It then clears the migration flag and moves on to the
     * PIN step.
     */
    private void onMigrationLinkClick(View view) {
        String url = getString(R.string.link_home_page);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

        CountryCodeProvider.getInstance(getApplicationContext()).setMigrationDismissed(false);
        showSetPinCodeDialog();
    }

    private void onMigrationCancel(View view) {
        CountryCodeProvider.getInstance(getApplicationContext()).setMigrationDismissed(false);
        showSetPinCodeDialog();
    }

    /**
     * Shared by showMessage, which calls it on the UI thread.
     */
    private void showMessageOnView(View layout, ToastIcon icon, String message) {
        InfoToast.showSnackbar(MainActivity.this, layout, icon, message);
    }

    /**
     * Shows at most one PIN dialog, for the first door lock that supports a master PIN; the loop
     * stops there. A null lock list returns at once, and an empty list shows nothing.
     */
    public final void showSetPinCodeDialog() {

        if (DoorLockManager.reloadDoorLocks() == null) {
            return;
        }

        for (final DeviceInfo doorLock : DoorLockManager.reloadDoorLocks()) {

            if (doorLock.isFeatureSupportMasterPin()) {

                MigrationPinDialog dialog = MigrationPinDialog.newInstance();
                dialog.show(getSupportFragmentManager(), "MigrationMessageSetPinCodeDialog");
                break;
            }
        }
    }

    /**
     * Runs only while a migration is pending. If a PIN code is required, the migration message
     * comes first and leads on to the PIN dialog; otherwise the PIN dialog is shown directly.
     */
    public final void checkMigration() {
        if (CountryCodeProvider.getInstance(getApplicationContext()).isMigrationPending()) {
            if (CountryCodeProvider.getInstance(getApplicationContext()).isPinCodeRequired()) {
                showMigrationDialog();
            } else {
                showSetPinCodeDialog();
            }
        }
    }

    /**
     * Every entry is first reset to its plain icon and home_btn_style, then the entry matching
     * resId gets its "_choice" icon and style. Either the layout id or the text id selects the
     * same entry. For example, R.id.layout_menu_history highlights only history. An unknown id
     * leaves all five plain.
     */
    public final void setMenuSelection(int resId) {
        Drawable inviteIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_invite, null);
        Drawable historyIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_history, null);
        Drawable doorControlIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_door_control, null);
        Drawable devicesIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_devices, null);
        Drawable profileIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_profile, null);

        int inviteTextStyle = R.style.home_btn_style;
        int historyTextStyle = R.style.home_btn_style;
        int doorControlTextStyle = R.style.home_btn_style;
        int devicesTextStyle = R.style.home_btn_style;
        int profileTextStyle = R.style.home_btn_style;

        switch (resId) {
            case R.id.layout_menu_invite:
            case R.id.tv_menu_invite:
                inviteIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_invite_choice, null);
                inviteTextStyle = R.style.home_btn_choice_style;
                break;

            case R.id.layout_menu_history:
            case R.id.tv_menu_history:
                historyIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_history_choice, null);
                historyTextStyle = R.style.home_btn_choice_style;
                break;

            case R.id.layout_menu_door_control:
            case R.id.tv_menu_door_control:
                doorControlIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_door_control_choice, null);
                doorControlTextStyle = R.style.home_btn_choice_style;
                break;

            case R.id.layout_menu_devices:
            case R.id.tv_menu_devices:
                devicesIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_devices_choice, null);
                devicesTextStyle = R.style.home_btn_choice_style;
                break;

            case R.id.layout_menu_profile:
            case R.id.tv_menu_profile:
                profileIcon = FontLoader.getDrawable(getResources(), R.drawable.ic_profile_choice, null);
                profileTextStyle = R.style.home_btn_choice_style;
                break;
        }

        // Each icon goes in the top position, above the label.
        inviteMenuText.setCompoundDrawablesWithIntrinsicBounds(null, inviteIcon, null, null);
        historyMenuText.setCompoundDrawablesWithIntrinsicBounds(null, historyIcon, null, null);
        doorControlMenuText.setCompoundDrawablesWithIntrinsicBounds(null, doorControlIcon, null, null);
        devicesMenuText.setCompoundDrawablesWithIntrinsicBounds(null, devicesIcon, null, null);
        profileMenuText.setCompoundDrawablesWithIntrinsicBounds(null, profileIcon, null, null);

        inviteMenuText.setTextAppearance(this, inviteTextStyle);
        historyMenuText.setTextAppearance(this, historyTextStyle);
        doorControlMenuText.setTextAppearance(this, doorControlTextStyle);
        devicesMenuText.setTextAppearance(this, devicesTextStyle);
        profileMenuText.setTextAppearance(this, profileTextStyle);
    }

    /**
     * A true argument disables invite, history and devices and dims their labels to 25% opacity;
     * false re-enables them at full opacity. initMenuViews passes false when door locks exist and
     * true when there are none.
     */
    public final void setMenuEnabled(boolean isUninstalled) {

        if (isUninstalled) {
            inviteMenuLayout.setEnabled(false);
            historyMenuLayout.setEnabled(false);
            devicesMenuLayout.setEnabled(false);

            inviteMenuText.setEnabled(false);
            historyMenuText.setEnabled(false);
            devicesMenuText.setEnabled(false);

            inviteMenuText.setAlpha(0.25F);
            historyMenuText.setAlpha(0.25F);
            devicesMenuText.setAlpha(0.25F);

        } else {
            inviteMenuLayout.setEnabled(true);
            historyMenuLayout.setEnabled(true);
            devicesMenuLayout.setEnabled(true);

            inviteMenuText.setEnabled(true);
            historyMenuText.setEnabled(true);
            devicesMenuText.setEnabled(true);

            inviteMenuText.setAlpha(1.0F);
            historyMenuText.setAlpha(1.0F);
            devicesMenuText.setAlpha(1.0F);
        }
        // Door control and profile labels stay enabled in both cases, so the user can always reach
        // those two tabs.
        doorControlMenuText.setEnabled(true);
        profileMenuText.setEnabled(true);

        doorControlMenuText.setAlpha(1.0F);
        doorControlMenuText.setAlpha(1.0F);
    }

    public final void initMenuViews() {
        inviteMenuLayout = findViewById(R.id.layout_menu_invite);
        historyMenuLayout = findViewById(R.id.layout_menu_history);
        doorControlMenuLayout = findViewById(R.id.layout_menu_door_control);
        devicesMenuLayout = findViewById(R.id.layout_menu_devices);
        profileMenuLayout = findViewById(R.id.layout_menu_profile);

        inviteMenuLayout.setOnClickListener(menuClickListener);
        historyMenuLayout.setOnClickListener(menuClickListener);
        doorControlMenuLayout.setOnClickListener(menuClickListener);
        devicesMenuLayout.setOnClickListener(menuClickListener);
        profileMenuLayout.setOnClickListener(menuClickListener);

        inviteMenuText = findViewById(R.id.tv_menu_invite);
        historyMenuText = findViewById(R.id.tv_menu_history);
        doorControlMenuText = findViewById(R.id.tv_menu_door_control);
        devicesMenuText = findViewById(R.id.tv_menu_devices);
        profileMenuText = findViewById(R.id.tv_menu_profile);

        inviteMenuText.setOnClickListener(menuClickListener);
        historyMenuText.setOnClickListener(menuClickListener);
        doorControlMenuText.setOnClickListener(menuClickListener);
        devicesMenuText.setOnClickListener(menuClickListener);
        profileMenuText.setOnClickListener(menuClickListener);

        // Example: with two stored locks the size is 2, so setMenuEnabled(false) enables all
        // entries; with a null or empty list the three lock-related entries are disabled.
        if (DoorLockManager.reloadDoorLocks() != null && DoorLockManager.reloadDoorLocks().size() > 0) {
            setMenuEnabled(false);
        } else {
            setMenuEnabled(true);
        }

    }

    /**
     * Any menu tap first drops a visible snackbar and highlights the tapped entry, then swaps the
     * fragment and asks the reused fragments to reload.
     */
    public View.OnClickListener menuClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            InfoToast.dismissSnackbarIfAlive(MainActivity.this);
            setMenuSelection(view.getId());

            switch (view.getId()) {
                case R.id.layout_menu_invite:
                case R.id.tv_menu_invite:
                    replaceFragment(inviteFragment);
                    // commit() is asynchronous, so refresh and loadHistory run before the
                    // replacement transaction has executed.
                    inviteFragment.refresh();
                    break;

                case R.id.layout_menu_history:
                case R.id.tv_menu_history:
                    replaceFragment(historyFragment);
                    historyFragment.loadHistory();
                    break;

                case R.id.layout_menu_door_control:
                case R.id.tv_menu_door_control:
                    replaceFragment(new DoorControlFragment());
                    break;

                case R.id.layout_menu_devices:
                case R.id.tv_menu_devices:
                    replaceFragment(devicesFragment);
                    devicesFragment.refresh();
                    break;

                case R.id.layout_menu_profile:
                case R.id.tv_menu_profile:
                    replaceFragment(profileFragment);
                    break;
            }

            // The welcome card is re-evaluated only on the door-control tab; every other tab hides
            // it.
            if (view.getId() == R.id.layout_menu_door_control || view.getId() == R.id.tv_menu_door_control) {
                createWelcomeMsg();
            } else {
                hideWelcomeMsg();
            }

        }
    };

    /**
     * Posts the snackbar to the UI thread, so callers may invoke this from background threads.
     */
    @Override
    public void showMessage(ToastIcon icon, String message) {
        View layout = findViewById(R.id.layout_coordinator);

        runOnUiThread(() -> showMessageOnView(layout, icon, message));
    }

    public final void hideWelcomeMsg() {
        setWelcomeMsgVisible(false);
    }

    /**
     * The card shows only when the welcome preference is enabled and at least one door lock
     * exists; otherwise it is made invisible.
     */
    public final void createWelcomeMsg() {
        boolean isWelcomeItemVisible = (CountryCodeProvider.getInstance(this).isWelcomeEnabled() && DoorLockManager.hasDoorLocks());
        setWelcomeMsgVisible(isWelcomeItemVisible);
    }

    /**
     * Returns the context stored by the most recent onCreate, or null if none has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Runs in three stages and re-enters itself between them. First it waits for analytics by
     * polling every 1000 ms. Then, with an empty stored token, it fetches one from Firebase, saves
     * it and calls itself again. With a token present, it posts the device details. Example:
     * analytics off, then on a second later, with no token stored — retry, fetch, store, re-enter,
     * post.
     */
    public final void updateAppConfig() {
        if (BaseApplication.isAnalyticsEnabled() == false) {
            // Not ready yet; try again in a second
            configRetryHandler.postDelayed(() -> updateAppConfig(), 1000);
            return;
        }
        String deviceToken = CountryCodeProvider.getInstance(getApplicationContext()).getDeviceToken();

        Log.w(TAG2, "updateAppConfig deviceToken : " + deviceToken);

        if (deviceToken.equals("")) {
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull @NotNull Task<String> task) {
                            // A failed token fetch is only logged; nothing schedules another
                            // attempt, so no configuration is posted on that run.
                            if (!task.isSuccessful()) {
                                Log.w(TAG2, "Fetching FCM registration token failed", task.getException());
                                return;
                            }

                            // Get new FCM registration token
                            String token = task.getResult();
                            CountryCodeProvider.getInstance(getApplicationContext()).setDeviceToken(token);
                            Log.w(TAG2, "updateAppConfig deviceToken(new) : " + token);
                            // The stored token is no longer empty, so this call skips the fetch
                            // and goes on to build and post the configuration.
                            updateAppConfig();
                        }
                    });
            return;
        }

        // The OS release, stored app version, manufacturer plus model, fixed app type "A" and
        // device type 0 are all copied into the request.
        String osVersion = Build.VERSION.RELEASE;
        String appVersion = CountryCodeProvider.getInstance(getApplicationContext()).getAppVersion();
        String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        String appType = "A";
        int deviceType = 0;
        AppConfig appConfig = new AppConfig();
        appConfig.setAppType(appType);
        appConfig.setOsVersion(osVersion);
        appConfig.setDeviceToken(deviceToken);
        appConfig.setDeviceType(deviceType);
        appConfig.setAppVersion(appVersion);
        appConfig.setDeviceModel(deviceModel);

        // The country code comes from AppUtils and is added after the device fields.
        String countryCode = AppUtils.getCountryCode(this);
        appConfig.setCountryCode(countryCode);

        // The response is cast to AppConfigResponse, so the client must deliver that type or a
        // ClassCastException is thrown. Neither callback changes any state here.
        DoorApiClient.getInstance(this).postDoorLockRecord(appConfig, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                AppConfigResponse res = ((AppConfigResponse) response);
                if (res.getResult().equals("ok")) {
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}

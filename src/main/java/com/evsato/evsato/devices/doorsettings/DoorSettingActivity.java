/*
 * Shows a door lock's settings (auto-lock, sound volume, relock time, scheduled PIN) so they can
 * be changed, and starts smart key setup for that lock. On create, the screen reads the device
 * from the intent, binds the views and binds the lock through DoorLockManager. Once the link is
 * usable, connect() is called, and the settings come back in a callback as deviceSettings; they
 * are shown in the views and copied into editedSettings. View listeners write user changes only
 * into editedSettings. Leaving the screen compares the two copies and sends editedSettings with
 * configure() when they differ, finishing only after a successful save result. The smart key
 * buttons chain a permission screen and a location picker through startActivityForResult, then
 * store what the picker returns.
 */
package com.evsato.evsato.devices.doorsettings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import ble.BluetoothUtil;
import app.doorlock.api.DoorLockInfo;
import command.CommandType;
import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;
import app.ui.dialog.AskAgainDialogFragment;
import app.ui.enums.ToastIcon;
import app.ui.util.InfoToast;
import app.wifi.TreeNode;
import device.model.DeviceInfo;
import device.model.LockSettings;
import device.model.LockStatus;
import device.model.Volume;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.invite.LocationPermissionReqActivity;
import com.evsato.evsato.invite.PickLocationActivity;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;
import com.evsato.evsato.sdk.doorlock.type.ECommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import java.util.Locale;

import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;
import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;
import prefs.CountryCodeProvider;

import soup.neumorphism.NeumorphCardView;

@SuppressLint("UseSwitchCompatOrMaterialCode")
public class DoorSettingActivity extends BaseActivity {
    public static final String TAG = DoorSettingActivity.class.getSimpleName();
    /**
     * Request codes that onActivityResult uses to tell the permission screen's result apart from
     * the location picker's.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 1;
    public static final int REQUEST_PICK_LOCATION = 2;
    
    public TreeNode device;
    public DoorLockManager doorLock;
    /**
     * Stays false until populateSettingsViews has pushed the lock's values into the views, so
     * switch changes made while loading do not open the PIN dialog.
     */
    public boolean settingsLoaded;
    /**
     * Values last read from the lock. editedSettings holds the values being edited, and
     * hasUnsavedChanges compares the two field by field.
     */
    public LockSettings deviceSettings;
    public LockSettings editedSettings;
    public TextView autoLockText;
    public Switch autoLockSwitch;
    public RadioButton muteRadio;
    public RadioButton lowRadio;
    public RadioButton highRadio;
    public SeekBar relockSeekBar;
    public TextView relockTimeText;
    public TextView scheduledPinText;
    public Switch scheduledPinSwitch;
    /**
     * Smart key data for this lock, kept between the button click and the location picker launch,
     * which may happen only after the permission screen returns.
     */
    public SmartEvsaToData smartKey;

    // =====================================================================================
    //  Events
    // =====================================================================================
    private void onAutoLockChanged(CompoundButton view, boolean checked) {
        if (checked) {
            this.autoLockText.setText(getString(R.string.doorlock_setting_autolock_on));
            this.editedSettings.setAutoLockLock(true);
        } else {
            this.autoLockText.setText(getString(R.string.doorlock_setting_autolock_off));
            this.editedSettings.setAutoLockLock(false);
        }
    }

    /**
     * Turning the switch off after load opens a confirmation dialog. Its confirm listener switches
     * it back on, and its cancel listener keeps it off.
     */
    private void onScheduledPinChanged(CompoundButton view, boolean checked) {
        if (checked) {
            this.scheduledPinText.setText(getString(R.string.doorlook_setting_schedule_pin_on));
            this.editedSettings.setDeviceTimeLimitedPinCode(true);
        } else {
            this.scheduledPinText.setText(getString(R.string.doorlook_setting_schedule_pin_off));
            this.editedSettings.setDeviceTimeLimitedPinCode(false);

            // Only ask once the device settings have been loaded
            if (this.settingsLoaded) {
                this.showPinCodeDialog();
            }
        }
    }

    /**
     * Reads the group's current checked id instead of checkId, checks exactly that one of the
     * three radios and records the matching volume. An id matching none of them changes nothing.
     */
    private void onVolumeChanged(RadioGroup volumeGroup, RadioGroup changedGroup, int checkId) {
        switch (volumeGroup.getCheckedRadioButtonId()) {
            case R.id.rdb_door_lock_setting_volume_control_mute:
                this.muteRadio.setChecked(true);
                this.lowRadio.setChecked(false);
                this.highRadio.setChecked(false);
                this.editedSettings.setVolume(Volume.MUTE);
                break;
            case R.id.rdb_door_lock_setting_volume_control_low:
                this.muteRadio.setChecked(false);
                this.lowRadio.setChecked(true);
                this.highRadio.setChecked(false);
                this.editedSettings.setVolume(Volume.LOW);
                break;
            case R.id.rdb_door_lock_setting_volume_control_high:
                this.muteRadio.setChecked(false);
                this.lowRadio.setChecked(false);
                this.highRadio.setChecked(true);
                this.editedSettings.setVolume(Volume.HIGH);
                break;
        }
    }

    private void onPinDialogConfirm(View view) {
        // setChecked(true) fires onScheduledPinChanged again with true, which also resets the
        // label to the "on" text.
        this.scheduledPinSwitch.setChecked(true);
        this.editedSettings.setDeviceTimeLimitedPinCode(true);
    }

    private void onPinDialogCancel(View view) {
        this.scheduledPinSwitch.setChecked(false);
        this.editedSettings.setDeviceTimeLimitedPinCode(false);
    }

    /**
     * When something changed, the screen is not closed here. The save result callback finishes it
     * on success, and on failure it shows a warning and the screen stays open.
     */
    private void onBackClick(View v) {
        if (this.hasUnsavedChanges()) {
            this.saveDeviceSettings();
        } else {
            this.finish();
        }
    }

    /**
     * Turns the lock's smart key on in the chosen mode: the location permissions first where one
     * is missing, then the home location and duration.
     */
    private void onSmartKeyClick(OperationMode mode) {
        // Loads the stored smart key data keyed by the lock's UID and sets the chosen mode on it
        // before any screen is started.
        this.smartKey = CountryCodeProvider.getInstance(this).getSmartEvsaToData(this.device.getDeviceInfo().getDoorLockUid());
        this.smartKey.setOperationMode(mode);
        if (LocationPermissionReqActivity.hasLocationPermission(this)) {
            this.openPickLocation();
        } else {
            startActivityForResult(new Intent(this, LocationPermissionReqActivity.class), REQUEST_LOCATION_PERMISSION);
        }
    }

    public final void openPickLocation() {
        // The data travels to the picker under the "smartEvsaToData" extra, and the picker's
        // result is read back under the same key.
        startActivityForResult(new Intent(this, PickLocationActivity.class).putExtra("smartEvsaToData", this.smartKey), REQUEST_PICK_LOCATION);
    }

    /**
     * The picked smart key is saved and the smart-key service follows the geofences.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as a refused permission or a cancelled picker, ends the flow
        // here with nothing saved.
        if (resultCode != RESULT_OK) { return; }
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Permission granted, so the flow continues to the location picker with the smartKey
            // prepared in onSmartKeyClick.
            this.openPickLocation();
        } else if (requestCode == REQUEST_PICK_LOCATION) {
            CountryCodeProvider.getInstance(this).saveSmartEvsaToData((SmartEvsaToData)data.getSerializableExtra("smartEvsaToData"));
            this.updateSmartKeyService();
        }
    }

    // =====================================================================================
    //  UI
    // =====================================================================================
    public final void updateVolumeRadios(Volume volume) {
        // A null volume leaves the radios as they are.
        if (volume == null) { return; }

        switch (volume) {
            case MUTE:
                this.muteRadio.setChecked(true);
                this.lowRadio.setChecked(false);
                this.highRadio.setChecked(false);
                break;
            case LOW:
                this.muteRadio.setChecked(false);
                this.lowRadio.setChecked(true);
                this.highRadio.setChecked(false);
                break;
            case HIGH:
                this.muteRadio.setChecked(false);
                this.lowRadio.setChecked(false);
                this.highRadio.setChecked(true);
                break;
        }
    }

    /**
     * Because Android switch and seek bar setters fire their listeners, this also writes the
     * lock's values into editedSettings through those listeners.
     */
    private void populateSettingsViews() {
        this.autoLockSwitch.setChecked(this.deviceSettings.isAutoLockLock());
        this.updateVolumeRadios(this.deviceSettings.getVolume());
        // The lock's relock time is used directly as the seek bar's progress.
        this.relockSeekBar.setProgress(this.deviceSettings.getReLockTime());
        // Example: a relock time of 5 gives "5 " followed by the localized seconds string.
        String relockText = String.format(Locale.getDefault(), "%s %s", this.deviceSettings.getReLockTime(), this.getString(R.string.doorlock_setting_relock_time_second));
        this.relockTimeText.setText(relockText);

        // This runs while settingsLoaded is still false, so a lock with scheduled PIN off does not
        // trigger the confirmation dialog here.
        this.scheduledPinSwitch.setChecked(this.deviceSettings.isDeviceTimeLimitedPinCode());
        this.settingsLoaded = true;
    }

    private void showWarningMessage(String message) {
        InfoToast.showToast(this, ToastIcon.WARRING, message);
    }

    private void showSuccessMessage(String message) {
        InfoToast.showToast(this, ToastIcon.CHECK_OK, message);
    }

    /**
     * Lock callbacks run this, so view updates are posted to the UI thread.
     */
    public final void populateSettingsOnUiThread() {
        runOnUiThread(() -> populateSettingsViews());
    }

    private void showWarningNotice(String message) {
        InfoToast.showToast(this, ToastIcon.WARRING, message);
    }

    public final void showPinCodeDialog() {
        // The first listener handles confirm and the second handles cancel. Both set the switch
        // and editedSettings to the same value.
        AskAgainDialogFragment dialogFragment = AskAgainDialogFragment.newInstance(view -> this.onPinDialogConfirm(view),
                view -> this.onPinDialogCancel(view));
        dialogFragment.show(this.getSupportFragmentManager(), "pinCodeDialogFragment");
    }



    /**
     * Runs right after a successful settings read, so hasUnsavedChanges reports false until the
     * user edits something.
     */
    public final void copyDeviceSettingsToEdit() {
        this.editedSettings.setAutoLockLock(this.deviceSettings.isAutoLockLock());
        this.editedSettings.setVolume(this.deviceSettings.getVolume());
        this.editedSettings.setReLockTime(this.deviceSettings.getReLockTime());
        this.editedSettings.setDeviceTimeLimitedPinCode(this.deviceSettings.isDeviceTimeLimitedPinCode());
    }


    /**
     * Volume is compared by reference, which matches when both sides hold the same enum constant.
     * Any one differing field counts as a change.
     */
    public final boolean hasUnsavedChanges() {
        return (this.deviceSettings.isAutoLockLock() != this.editedSettings.isAutoLockLock()) ||
                (this.deviceSettings.getVolume() != this.editedSettings.getVolume()) ||
                (this.deviceSettings.getReLockTime() != this.editedSettings.getReLockTime()) ||
                (this.deviceSettings.isDeviceTimeLimitedPinCode() != this.editedSettings.isDeviceTimeLimitedPinCode());
    }

    public final void showBleOffMessage() {
        // The string is resolved before posting, and the toast is shown on the UI thread because
        // lock callbacks call this from outside it. The same pattern is used in the next two
        // methods.
        String message = getString(R.string.control_toast_ble_off_msg);
        runOnUiThread(() -> showWarningMessage(message));
    }

    public final void showBluetoothRequiredMessage() {
        String message = getString(R.string.need_bluetooth_connection);
        runOnUiThread(() -> showWarningNotice(message));
    }

    public final void showSaveSuccessToast() {
        String message = getString(R.string.profile_toast_change_save_msg);
        runOnUiThread(() -> showSuccessMessage(message));
    }

    // =====================================================================================
    //  Functions
    // =====================================================================================
    public final void readDeviceFromIntent() {
        Intent intent = this.getIntent();
        if (intent == null) { return; }
        // The "device" extra holds a serialized TreeNode. Without an intent, device stays as it
        // was.
        this.device = (TreeNode)intent.getSerializableExtra("device");
    }

    public final void saveDeviceSettings() {
        // Sends all four edited values in one call. The outcome comes back as a SET result in
        // onCommandResult or onFailure, which closes the screen on success.
        this.doorLock.configure(this.editedSettings.getVolume(),
                this.editedSettings.isAutoLockLock(),
                this.editedSettings.getReLockTime(),
                this.editedSettings.isDeviceTimeLimitedPinCode());
    }

    public final void connectToDevice(TreeNode node, Activity activity) {
        // With Bluetooth off, only a warning is shown and no binding or connection is started.
        if (!BluetoothUtil.isBluetoothEnabled()) {
            showBleOffMessage();
            return;
        }

        DeviceInfo deviceInfo = node.getDeviceInfo();
        String uniqueId = BaseApplication.getUniqueIdBase64();
        // The manager is obtained with the app's unique id in Base64 before binding, and the
        // callback below uses this same field to call connect().
        this.doorLock = DoorLockManager.getInstance(this, uniqueId);

        this.doorLock.bindDoorLock(deviceInfo, new DoorLockCallback() {
            @Override
            public void onStatusChanged(String deviceId, DoorLockStatus status) {
                // Status -1 shows the Bluetooth notice and then falls through to dismiss the
                // progress dialog, just like 0. Status 2 always reads the settings, while status 1
                // reads them only when the connection changed.
                switch (status.getConnectionStatus()) {
                    case -1:
                        showBluetoothRequiredMessage();
                        // fall through
                    case 0:
                        dismissProgressDialog();
                        break;
                    // A usable link asks the lock for its settings (the facade's connect() reads
                    // them); these called disconnect(), so the screen never got the settings.
                    case 1:
                        if (status.isChangeConnection()) {
                            doorLock.connect();
                        }
                        break;
                    case 2:
                        doorLock.connect();
                        break;
                }
            }

            @Override
            public void onFailure(String s, CommandType commandType, int resultCode, Object data) {
                // Handles both success and error codes, with resultCode 0 treated as success. Its
                // handling mirrors onCommandResult: a GET loads the settings, and a SET closes the
                // screen.
                if (commandType == CommandType.GET_DEVICE_INFO) {
                    if (resultCode == 0) {
                        // The payload is cast to LockSettings and replaces deviceSettings. The
                        // views are then filled on the UI thread, and the values are copied into
                        // editedSettings right away.
                        deviceSettings = (LockSettings)data;
                        populateSettingsOnUiThread();
                        copyDeviceSettingsToEdit();
                    } else {
                        showBleOffMessage();
                    }
                } else if (commandType == CommandType.SET_DEVICE_INFO) {
                    if (resultCode == 0) {
                        showSaveSuccessToast();
                        // The screen closes only after the lock confirms the save.
                        finish();
                    } else {
                        showBleOffMessage();
                    }
                }
            }

            @Override
            public void onDoorLockEvent(String deviceId, DoorLockEvent event) {
                new StringBuilder().append("D New onDoorLockEventListener DoorLockEvent : ").append(event);
            }

            @Override
            public void onDataReceived(String deviceId, LockStatus lockStatus) {

            }

            @Override
            public void onCommandResult(String s, CommandResult commandResult) {
                // The result is cast to ECommandResult, and only SUCCESS counts. Any other result
                // for a GET or SET shows the Bluetooth-off warning.
                ECommandResult result = (ECommandResult)commandResult.getResult();
                // A settings read fills deviceSettings, the views and editedSettings, in the same
                // way as the GET_DEVICE_INFO branch above.
                if (commandResult.getDoorCommand() == EDoorCommand.DOOR_DEVICE_INFO_GET) {
                    if (result == ECommandResult.SUCCESS) {
                        deviceSettings = (LockSettings)commandResult.getData();
                        populateSettingsOnUiThread();
                        copyDeviceSettingsToEdit();
                    } else { showBleOffMessage(); }
                } else if (commandResult.getDoorCommand() == EDoorCommand.DOOR_DEVICE_INFO_SET) {
                    if (result == ECommandResult.SUCCESS) {
                        showSaveSuccessToast();
                        finish();
                    } else { showBleOffMessage(); }
                }
            }

            @Override
            public void onConnectionStateChange(String deviceId, EConnectionState connectionState) {
                // CONNECTION_FAIL shows the notice and then falls through to DISCONNECTED, which
                // dismisses the progress dialog. CONTROL_MODE and ALREADY_CONNECTED both read
                // the settings.
                switch (connectionState) {
                    // Both states read the settings through connect(). Any state not listed here
                    // is ignored.
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        doorLock.connect();
                        break;
                    case CONNECTION_FAIL:
                        showBluetoothRequiredMessage();
                        // fall through
                    case DISCONNECTED:
                        dismissProgressDialog();
                        break;
                }
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    public final void initViews() {
        TextView viewTitleText = (TextView)this.findViewById(R.id.tv_top_title);
        TextView autoLockTitleText = (TextView)this.findViewById(R.id.tv_label_title_autolock);
        TextView volumeTitleText = (TextView)this.findViewById(R.id.tv_label_title_volume_control);
        TextView autoLockTimeTitleText = (TextView)this.findViewById(R.id.tv_label_title_relock_time);
        TextView scheduledPinTitleText = (TextView)this.findViewById(R.id.tv_label_title_scheduled_pin);

        // Applies the app font to the five section titles only.
        this.applyFontToTextView(viewTitleText);
        this.applyFontToTextView(autoLockTitleText);
        this.applyFontToTextView(volumeTitleText);
        this.applyFontToTextView(autoLockTimeTitleText);
        this.applyFontToTextView(scheduledPinTitleText);

        ImageView backButton = (ImageView)this.findViewById(R.id.img_back);
        backButton.setOnClickListener(view -> this.onBackClick(view));

        // These view fields are assigned before any listener is attached, because the listeners
        // and lock callbacks use them.
        autoLockText = this.findViewById(R.id.tv_door_lock_setting_auto_lock);

        autoLockSwitch = this.findViewById(R.id.switch_auto_lock);
        muteRadio = this.findViewById(R.id.rdb_door_lock_setting_volume_control_mute);
        lowRadio = this.findViewById(R.id.rdb_door_lock_setting_volume_control_low);
        highRadio = this.findViewById(R.id.rdb_door_lock_setting_volume_control_high);
        relockSeekBar = this.findViewById(R.id.seekBar_re_lock_time);
        relockTimeText = this.findViewById(R.id.tv_re_lock_time);
        scheduledPinText = this.findViewById(R.id.tv_door_lock_setting_scheduled_pin);
        scheduledPinSwitch = this.findViewById(R.id.switch_scheduled_pincode);

        NeumorphCardView v = this.findViewById(R.id.layout_scheduled_pin_bg);
        // The scheduled-PIN card is shown only when the lock reports a scheduled-PIN feature
        // (the lock's schedule-PIN type; 0 = none).
        if (this.device.getDeviceInfo().getFeatureSchedulePinType() > 0) {
            v.setVisibility(View.VISIBLE);
        } else {
            v.setVisibility(View.GONE);
        }

        autoLockSwitch.setOnCheckedChangeListener((compoundButton, checked) -> this.onAutoLockChanged(compoundButton, checked));


        RadioGroup volumeGroup = (RadioGroup)this.findViewById(R.id.radio_choice);
        // volumeGroup is passed along so onVolumeChanged reads the checked id from the group
        // itself.
        volumeGroup.setOnCheckedChangeListener((group, checked) ->
                this.onVolumeChanged(volumeGroup, group, checked));


        relockSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the label follows the thumb while dragging. The value reaches
                // editedSettings when the touch ends.
                String relockText = String.format(Locale.getDefault(), "%s %s", progress, getString(R.string.doorlock_setting_relock_time_second));
                relockTimeText.setText(relockText);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only a finished drag records the relock time. Setting the progress in code does
                // not change editedSettings by this route.
                editedSettings.setReLockTime(seekBar.getProgress());
            }
        });

        scheduledPinSwitch.setOnCheckedChangeListener((compoundButton, state) -> this.onScheduledPinChanged(compoundButton, state));

        // Both buttons run the same flow and differ only in the OperationMode stored on the smart
        // key data.
        this.findViewById(R.id.btn_smart_open).setOnClickListener(view -> this.onSmartKeyClick(OperationMode.SMART_OPEN));
        this.findViewById(R.id.btn_magic_touch).setOnClickListener(view -> this.onSmartKeyClick(OperationMode.MAGIC_TOUCH));

        // Connecting comes last, so every view field and listener is ready before lock callbacks
        // can arrive.
        this.connectToDevice(this.device, this);
    }

    // =====================================================================================
    //  Lifecycle methods
    // =====================================================================================
    @Override
    public void onBackPressed() {
        // As with the back button: with pending edits the screen closes only once the save
        // succeeds; without them the default back handling closes it.
        if (this.hasUnsavedChanges()) {
            this.saveDeviceSettings();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_door_setting);

        // Cleared before initViews, so the PIN dialog cannot open until the lock's settings have
        // been shown.
        this.settingsLoaded = false;
        this.readDeviceFromIntent();
        this.initViews();
        this.setTransparentStatusBar();

        // Init Devices
        String uniqueId = BaseApplication.getUniqueIdBase64();
        this.doorLock = DoorLockManager.getInstance(this, uniqueId);
        // Both copies start empty and equal. deviceSettings is replaced when the lock answers a
        // settings read.
        this.deviceSettings = new LockSettings();
        this.editedSettings = new LockSettings();
    }
}

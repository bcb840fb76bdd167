/*
 * Drives the family-invite step where an access credential (PIN code, RF card or fingerprint) is
 * registered on a door lock for an invited person, and then confirms the invite. Each registration
 * button first goes through checkBleConnectionFirst, which shows a connecting dialog and binds the
 * lock through DoorLockManager; its callbacks then open the matching registration screen with
 * startActivityForResult. Results come back in onActivityResult, which marks the card as done and
 * writes the outcome onto requestIntent, the intent that launched this screen. The Next button
 * opens a confirmation dialog whose confirm action runs inviteFamily, which returns requestIntent
 * to the caller with RESULT_OK once the server replies "ok".
 */
package com.evsato.evsato.invite.familyinvite;

import lock.ui.CredentialType;
import lock.ui.FamilyInviteEndDialog;

import app.model.DoorLockResponses;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock3.DoorLockCallback;
import app.doorlock3.DoorLockManager;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.invite.InviteFamilyGuideActivity;
import com.evsato.evsato.sdk.doorlock.cmd.CommandResult;
import com.evsato.evsato.sdk.doorlock.type.EConnectionState;

import device.model.DeviceInfo;
import device.model.LockStatus;

import androidx.annotation.NonNull;

import evsato.sdk.data.DoorLockEvent;
import evsato.sdk.data.DoorLockStatus;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import app.wifi.WifiCredential;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

import app.ui.dialog.ConnectingBluetoothDialog;

import ble.BluetoothUtil;

import command.CommandType;

import app.doorlock.api.DoorLockInfo;
import feature.FingerprintType;
import feature.RFCardType;

public class FamilyInviteRegistrationPinRFActivity extends BaseActivity {

    public static String TAG = "FamilyInviteRegistrationPinRFActivity";
    /**
     * Lock read from the "doorLockInfoData" extra; it decides which cards are visible and is
     * forwarded to every registration screen.
     */
    public DeviceInfo doorLockInfo;
    /**
     * Read from the "wifiBridgeMode" extra, false when absent; when true, a PIN registration may
     * still go ahead after a Bluetooth failure.
     */
    public boolean wifiBridgeMode;

    public TextView topTitleView;
    public TextView propertyNameView;
    public TextView lockNameView;

    public NeumorphCardView pinCardView;
    public TextView pinDescriptionView;
    public TextView pinCodeView;
    public Button pinCodeButton;

    public NeumorphCardView rfCardView;
    public TextView rfDescriptionView;
    public Button rfCardButton;

    public NeumorphCardView fingerprintCardView;
    public TextView fingerprintDescriptionView;
    public Button fingerprintButton;

    public NeumorphButton nextButton;
    public TextView backButton;

    /**
     * The intent that started this activity, reused as the result data, so extras put on it here
     * ("pinCode", "rfCard", "fingerprint") reach the caller.
     */
    public Intent requestIntent;

    public WifiCredential profile;
    public int slotId;
    /**
     * Starts from the launching intent and is replaced by the "userUid" extra of every successful
     * result that carries data, so later registration screens get the latest value.
     */
    public String userUid;

    /**
     * Set from the "registerType" extra, then overwritten with the type of the most recent
     * successful registration.
     */
    public CredentialType registerType;
    public String inviteName;

    /**
     * Credential screens use the CredentialType codes as request codes; these three codes cover
     * the other screens this activity starts.
     */
    public final int overwriteRequestCode = 1000;
    public final int shareRequestCode = 2000;
    public final int guideRequestCode = 3000;


    /**
     * Public Methods
     */


    /**
     * OnCreate Method
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_invite_registration_pin_r_f);
        setTransparentStatusBar();

        // Must run before bindViews and updateCardVisibility, which read inviteName and
        // doorLockInfo from the fields it fills.
        loadIntentExtras();
        bindViews();

        // 선택된 잠금기기 정보를 이용해서 지문, 카드등록 화면을 보여줄지 안보여줄지 결정한다.
        updateCardVisibility();

        // 등록 버튼을 모두 활성화한다.
        enableButtons();
        new StringBuilder().append("FamilyInvite InviteName : ").append(inviteName).append(" ").append(doorLockInfo.getName()).append(" ").append(slotId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new StringBuilder().append("FamilyInviteRegistrationPinRFActivity : ").append(requestCode);

        // The share chooser finishes this screen with RESULT_OK whatever result code it returns,
        // and the checks below still run for the same call.
        if (requestCode == shareRequestCode) {
            setResult(RESULT_OK, requestIntent);
            finish();
        }

        // Only a successful return that carries data changes state; a cancelled registration
        // leaves the cards as they were.
        if (data != null && resultCode == RESULT_OK) {


            userUid = data.getStringExtra("userUid");
            // 암호등록 요청에 응답으로 받은 data를 처리한다.
            if (requestCode == CredentialType.PIN_CODE.getCode()) {
                registerType = CredentialType.PIN_CODE;

                String pinCode = data.getStringExtra("pinCode");
                // Stored on requestIntent so the caller receives the PIN when this screen
                // finishes.
                requestIntent.putExtra("pinCode", pinCode);
                showPinCodeComplete(data);
            }

            // 카드등록 요청에 응답으로 받은 data를 처리한다.
            if (requestCode == CredentialType.RF_CARD.getCode()) {
                registerType = CredentialType.RF_CARD;

                requestIntent.putExtra("rfCard", true);
                showRfComplete(data);
            }

            // 지문등록 요청에 응답으로 받은 data를 처리한다.
            if (requestCode == CredentialType.FINGERPRINT.getCode()) {
                registerType = CredentialType.FINGERPRINT;

                requestIntent.putExtra("fingerprint", true);
                showFingerprintComplete(data);
            }

            // Buttons are enabled again after every successful return, so a credential can be
            // registered again or another type can be added.
            enableButtons();
        }
    }

    /**
     * ViewBinding for onTouch, onClick
     */

    @SuppressLint("ClickableViewAccessibility")
    public final void bindViews() {
        // Top title
        topTitleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitleView);

        TextView pinMenuTopic = findViewById(R.id.tv_registration_pin_menu_topic);
        TextView rfMenuTopic = findViewById(R.id.tv_registration_rf_menu_topic);
        TextView fpMenuTopic = findViewById(R.id.tv_registration_fingerprint_menu_topic);
        applyFontToTextView(pinMenuTopic);
        applyFontToTextView(rfMenuTopic);
        applyFontToTextView(fpMenuTopic);

        // Select property information
        propertyNameView = findViewById(R.id.tv_family_invite_registration_property_name);
        lockNameView = findViewById(R.id.tv_family_invite_registration_lock_name);

        // pin cardview
        pinCardView = findViewById(R.id.registration_pin_cardview);
        pinDescriptionView = findViewById(R.id.tv_registration_pin_description);
        pinCodeView = findViewById(R.id.tv_registration_pin_code);
        pinCodeButton = findViewById(R.id.btn_registration_pin_code);

        // rf cardview
        rfCardView = findViewById(R.id.registration_rf_cardview);
        rfDescriptionView = findViewById(R.id.tv_registration_rf_description);
        rfCardButton = findViewById(R.id.btn_registration_rf_card);

        // fingerprint cardview
        fingerprintCardView = findViewById(R.id.registration_fingerprint_cardview);
        fingerprintDescriptionView = findViewById(R.id.tv_registration_fingerprint_description);
        fingerprintButton = findViewById(R.id.btn_registration_fingerprint);

        // Hidden until a PIN result arrives; showPinCodeComplete makes it visible.
        pinCodeView.setVisibility(View.INVISIBLE);
        pinCodeButton.setOnClickListener(this::onPinCodeButtonClick);
        rfCardButton.setOnClickListener(this::onRfCardButtonClick);
        fingerprintButton.setOnClickListener(this::onFingerprintButtonClick);

        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        backButton = findViewById(R.id.btn_back);

        // 다음단계로 이동
        nextButton.setOnTouchListener(this::onNextButtonTouch);
        nextButton.setOnClickListener(this::onNextButtonClick);
        backButton.setOnClickListener(this::onBackButtonClick);

        // Show lock & group information
        topTitleView.setText(inviteName);
        propertyNameView.setText(doorLockInfo.getGroupName());
        lockNameView.setText(doorLockInfo.getName());
    }

    /**
     * onClick button
     */

    private void onPinCodeButtonClick(View view) {
        startPinCodeRegistration();
    }

    private void onRfCardButtonClick(View view) {
        startRfCardRegistration();
    }

    private void onFingerprintButtonClick(View view) {
        startFingerprintRegistration();
    }

    private boolean onNextButtonTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Action 0 is MotionEvent.ACTION_DOWN: the button takes a darker colour and loses its
            // shadow while pressed.
            case 0:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0.0f);
                break;
            // Action 1 is MotionEvent.ACTION_UP, which restores the normal colour and a 6.0 shadow
            // elevation.
            case 1:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6.0f);
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still receives the
        // tap.
        return false;
    }

    private void onNextButtonClick(View view) {
        // The invite is not sent here; it is sent only when the dialog's confirm action calls
        // onEndInfoConfirmClick.
        showEndInfoDialog(inviteName);
    }

    private void onBackButtonClick(View view) {
        // Cancelling returns the untouched launching intent, but this button is hidden once any
        // credential is registered.
        setResult(RESULT_CANCELED, requestIntent);
        finish();
    }

    // 다음단계로 이동 버튼 클릭
    private void onEndInfoConfirmClick(View view) {
        inviteFamily();
    }




    private void showSnackbar(View coordinatorContainer, ToastIcon icon, String message) {
        InfoToast.showSnackbar(this, coordinatorContainer, icon, message);
    }

    public final void showMessageOnUiThread(ToastIcon icon, String message) {
        // The view is looked up on the calling thread, and only the snackbar is posted to the UI
        // thread, so lock callbacks can call this method.
        View coordinatorContainer = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showSnackbar(coordinatorContainer, icon, message));
    }


    /**
     * PinCode
     */

    // pin code 등록화면을 표시한다.
    public final void startPinCodeRegistration() {
        // The PIN path always goes through the Bluetooth check; the lock's feature flags are not
        // consulted, unlike RF and fingerprint.
        checkBleConnectionFirst(doorLockInfo, "PinCode");

    }

    /**
     * The result returns with the PIN_CODE request code, which onActivityResult matches to fill
     * the PIN card.
     */
    public final void openPinCodeSet() {
        Intent intent = new Intent(this, FamilyInvitePinCodeSetActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("userUid", userUid);
        // Mended: the next screen reads "inviteName" and "wifiBridgeMode", which were not passed on.
        intent.putExtra("inviteName", inviteName);
        intent.putExtra("wifiBridgeMode", wifiBridgeMode);
        startActivityForResult(intent, CredentialType.PIN_CODE.getCode());
    }

    public final void showPinCodeComplete(Intent intent) {
        String pinCode = intent.getStringExtra("pinCode");
        // An asterisk is appended to the value that is shown, for example "1234" is displayed as
        // "1234*".
        pinCode = pinCode + "*";
        pinDescriptionView.setText(R.string.family_invite_current_pin);
        pinCodeView.setText(pinCode);
        pinCodeView.setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.img_registration_pin_check)).setImageResource(R.drawable.ic_check_ok);
        // Once any credential is registered, the back button is hidden, so this screen can no
        // longer be cancelled from it.
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * RF Card
     */
    // 출입자등록 버튼 클릭 첫번째 단계 (RF 카드)
    public final void startRfCardRegistration() {
        String deviceName = doorLockInfo.getModel();

        // A lock that reports RF support is registered directly over Bluetooth; any other value
        // opens the guide screen for the model instead.
        if (doorLockInfo.getFeatureRFCardType() == RFCardType.SUPPORTED) {
            checkBleConnectionFirst(doorLockInfo, "RFCard");
        } else {
            startRfCardGuide(deviceName, slotId);
        }
    }

    // 출입자등록 버튼 클릭
    // rfCard OverWriteSet 또는 가이드 가 필요 함을 알리고, 이를 출력할 수 있는 화면 이동
    public final void openRfOverwriteSet() {
        Intent intent = new Intent(this, FamilyInviteRfOverwriteSetActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("userUid", userUid);
        // Mended: the next screen reads "inviteName" and "wifiBridgeMode", which were not passed on.
        intent.putExtra("inviteName", inviteName);
        intent.putExtra("wifiBridgeMode", wifiBridgeMode);
        // The RF_CARD request code sends the result to the RF branch of onActivityResult.
        startActivityForResult(intent, CredentialType.RF_CARD.getCode());
    }

    /**
     * Guide results return with guideRequestCode, which matches none of the credential branches,
     * so no card is marked done; a successful return with data still replaces userUid and
     * re-enables the buttons.
     */
    public final void startRfCardGuide(String deviceName, int slot) {
        Intent intent = new Intent(this, InviteFamilyGuideActivity.class);
        intent.putExtra("guide", "RfCard");
        intent.putExtra("model", deviceName);
        intent.putExtra("slotId", slot);
        startActivityForResult(intent, guideRequestCode);
    }

    public final void showRfComplete(Intent intent) {
        rfDescriptionView.setText(R.string.family_invite_rf_complete);
        ((ImageView) findViewById(R.id.img_registration_rf_check)).setImageResource(R.drawable.ic_check_ok);
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Fingerprint
     */
    // 출입자등록 버튼 클릭
    // 펌웨어 모델정보에 따라 분기하여 BLE 연결 | 지문 직접 등록화면 이동 또는 가이드화면을 보여준다.
    public final void startFingerprintRegistration() {
        String deviceName = doorLockInfo.getModel();
        //지문 직접 등록 또는 출입자등록 가이드화면
        if (doorLockInfo.getFeatureFingerprintType() == FingerprintType.SUPPORTED) {
            checkBleConnectionFirst(doorLockInfo, "Fingerprint");
        } else {
            startFingerprintGuide(deviceName, slotId);
        }
    }

    // 출입자등록 버튼 클릭
    // fingerprint OverWriteSet 또는 가이드 가 필요 함을 알리고, 이를 출력할 수 있는 화면 이동
    public final void openFingerprintOverwrite() {
        Intent intent = new Intent(this, FamilyInviteFingerprintOverwriteActivity.class);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        intent.putExtra("profile", profile);
        intent.putExtra("slotId", slotId);
        intent.putExtra("userUid", userUid);
        // Mended: the next screen reads "inviteName" and "wifiBridgeMode", which were not passed on.
        intent.putExtra("inviteName", inviteName);
        intent.putExtra("wifiBridgeMode", wifiBridgeMode);
        // The FINGERPRINT request code sends the result to the fingerprint branch of
        // onActivityResult.
        startActivityForResult(intent, CredentialType.FINGERPRINT.getCode());
    }

    public final void startFingerprintGuide(String deviceName, int slot) {
        Intent intent = new Intent(this, InviteFamilyGuideActivity.class);
        intent.putExtra("guide", "Fingerprint");
        intent.putExtra("model", deviceName);
        intent.putExtra("slotId", slot);
        startActivityForResult(intent, guideRequestCode);
    }

    public final void showFingerprintComplete(Intent intent) {
        fingerprintDescriptionView.setText(R.string.family_invite_fingerprint_complete);
        ((ImageView) findViewById(R.id.img_registration_fingerprint_check)).setImageResource(R.drawable.ic_check_ok);
        backButton.setVisibility(View.INVISIBLE);
    }


    /**
     * etc
     */

    public final void loadIntentExtras() {
        // With no launching intent, every field keeps its default, and onCreate would then read a
        // null doorLockInfo.
        requestIntent = getIntent();
        if (requestIntent == null) {
            return;
        }

        doorLockInfo = (DeviceInfo) requestIntent.getSerializableExtra("doorLockInfoData");
        profile = (WifiCredential) requestIntent.getSerializableExtra("profile");
        // The current field value is the default, which is 0 for a fresh activity.
        slotId = requestIntent.getIntExtra("slotId", slotId);
        registerType = (CredentialType) requestIntent.getSerializableExtra("registerType");
        inviteName = requestIntent.getStringExtra("inviteName");
        userUid = requestIntent.getStringExtra("userUid");
        wifiBridgeMode = requestIntent.getBooleanExtra("wifiBridgeMode", false);
        new StringBuilder().append("wifiBridgeMode : ").append(wifiBridgeMode);

    }

    /**
     * Builds a plain-text share message from the user's name and the invite URL, then opens a
     * chooser. Its return, under shareRequestCode, finishes this screen.
     */
    public final void shareInviteText(String inviteUrl) {
        String userName = DoorApiClient.getInstance(this).getUserInfo().getName();
        String shareSubject = getString(R.string.invite_family_title);
        String shareMessage = String.format(getString(R.string.invite_family_msg), userName, inviteUrl);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TITLE, shareSubject);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        // The chooser is given an empty title.
        Intent chooserIntent = Intent.createChooser(sendIntent, "");
        startActivityForResult(chooserIntent, shareRequestCode);
    }

    /**
     * type must be exactly "PinCode", "RFCard" or "Fingerprint", the strings the start methods
     * pass; any other value opens no screen. The dialog shown first is closed by whichever branch
     * ends the attempt.
     */
    public final void checkBleConnectionFirst(DeviceInfo deviceInfo, String type) {

        new StringBuilder().append("checkBleConnectionFirst : ").append(BluetoothUtil.isBluetoothEnabled());

        ConnectingBluetoothDialog connectingDialog = ConnectingBluetoothDialog.newInstanceWithTitle(getString(R.string.family_invite_connecting_lock));
        connectingDialog.show(getSupportFragmentManager(), "connectingViaBluetoothDialogFragment");

        // With Bluetooth off, only a PIN on a lock that reports a bridge moves on to the PIN
        // screen. RF and fingerprint get a warning, and a PIN on a lock without a bridge just
        // closes the dialog with no message.
        if (!BluetoothUtil.isBluetoothEnabled()) {
            if (type.equals("PinCode")) {
                if (deviceInfo.hasBridge()) {
                    openPinCodeSet();
                }
            } else {
                showMessageOnUiThread(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
            }
            connectingDialog.dismissDialog();
            return;
        }

        // The lock is bound with the app's Base64 unique id; the outcome arrives through two
        // callbacks, status and connection state, and each can open the registration screen.
        DoorLockManager.getInstance(getApplicationContext(), BaseApplication.getUniqueIdBase64()).bindDoorLock(deviceInfo, new DoorLockCallback() {

            @Override
            public void onStatusChanged(String uid, DoorLockStatus status) {
                new StringBuilder().append("onDoorLockStatusListener status : ").append(status.getConnectionStatus());
                switch (status.getConnectionStatus()) {
                    case 1:
                        // Status 1 goes on only when the status reports a changed connection, and
                        // then falls through to the same handling as status 2; otherwise it
                        // returns and leaves the dialog open.
                        if (!status.isChangeConnection()) return;
                        // fall through

                    case 2:
                        if (type.equals("PinCode")) {
                            launchPinCodeSet(FamilyInviteRegistrationPinRFActivity.this);
                        }
                        if (type.equals("RFCard")) {
                            launchRfOverwriteSet(FamilyInviteRegistrationPinRFActivity.this);
                        }
                        if (type.equals("Fingerprint")) {
                            launchFingerprintOverwrite(FamilyInviteRegistrationPinRFActivity.this);
                        }
                        connectingDialog.dismissDialog();
                        break;

                    case -1:
                        // On status -1 a PIN still goes ahead in Wi-Fi bridge mode; every other
                        // case gets the Bluetooth-required message.
                        if (type.equals("PinCode") && isWifiBridgeMode(FamilyInviteRegistrationPinRFActivity.this)) {
                            launchPinCodeSet(FamilyInviteRegistrationPinRFActivity.this);
                        } else {
                            runOnUiThread(this::showBluetoothRequired);
                        }
                        connectingDialog.dismissDialog();
                        break;

                    default:
                        connectingDialog.dismissDialog();
                        break;
                }
            }

            @Override
            public void onConnectionStateChange(String uid, EConnectionState eConnectionState) {
                switch (eConnectionState) {
                    // CONTROL_MODE and ALREADY_CONNECTED both close the dialog and open the screen
                    // for the requested type.
                    case CONTROL_MODE:
                    case ALREADY_CONNECTED:
                        connectingDialog.dismissDialog();
                        if (type.equals("PinCode")) {
                            launchPinCodeSet(FamilyInviteRegistrationPinRFActivity.this);
                        }
                        if (type.equals("RFCard")) {
                            launchRfOverwriteSet(FamilyInviteRegistrationPinRFActivity.this);
                        }
                        if (type.equals("Fingerprint")) {
                            launchFingerprintOverwrite(FamilyInviteRegistrationPinRFActivity.this);
                        }
                        break;
                    // A disconnect only closes the dialog and shows no message.
                    case DISCONNECTED:
                        connectingDialog.dismissDialog();
                        break;
                    case CONNECTION_FAIL:
                        // A connection failure is handled like status -1: a PIN in bridge mode
                        // goes on, anything else shows a message.
                        if (type.equals("PinCode") && isWifiBridgeMode(FamilyInviteRegistrationPinRFActivity.this)) {
                            launchPinCodeSet(FamilyInviteRegistrationPinRFActivity.this);
                        } else {
                            runOnUiThread(this::showConnectionFailure);
                        }
                        connectingDialog.dismissDialog();
                        break;

                    // Other connection states leave the dialog showing.
                    default:
                        break;
                }
            }

            // Command results, lock events, failures and received data are ignored during this
            // step.
            @Override
            public void onCommandResult(String uid, CommandResult commandResult) {

            }

            @Override
            public void onDoorLockEvent(String uid, DoorLockEvent event) {

            }

            @Override
            public void onFailure(String uid, CommandType commandType, int errorCode, Object message) {

            }

            @Override
            public void onDataReceived(String uid, LockStatus lockStatus) {

            }

            private void showBluetoothRequired() {
                showMessage(FamilyInviteRegistrationPinRFActivity.this, ToastIcon.WARRING, getString(R.string.need_bluetooth_connection));
            }

            // Shows the same need_bluetooth_connection text as showBluetoothRequired.
            private void showConnectionFailure() {
                showMessage(FamilyInviteRegistrationPinRFActivity.this, ToastIcon.WARRING, getString(R.string.need_bluetooth_connection));
            }
        });

    }

    /**
     * The dialog's confirm action is bound to onEndInfoConfirmClick, which leads to inviteFamily.
     */
    public final void showEndInfoDialog(String inviteName) {
        FamilyInviteEndDialog.newInstance(
                        inviteName,
                        this::onEndInfoConfirmClick)
                .show(getSupportFragmentManager(), "familyInviteEndInfoDialogFragment");
    }

    public final void inviteFamily() {

        // Until analytics is enabled, this retries itself every 1000 ms; the progress dialog
        // appears only on the pass that goes on.
        if (!BaseApplication.isAnalyticsEnabled()) {
            handler.postDelayed(this::inviteFamily, 1000);
            return;
        }

        showProgressDialog();

        String doorLockUid = doorLockInfo.getDoorLockUid();

        // The invite step ends by refreshing the lock's schedules from the server.
        DoorApiClient.getInstance(this).getDoorLockSchedulesWithRefresh(doorLockUid, new ApiCallback() {
            @Override
            public void onSuccess(Object object) {
                DoorLockResponses.PayloadResponse response = (DoorLockResponses.PayloadResponse) object;
                // Only the exact message "ok" finishes the screen with RESULT_OK and
                // requestIntent; any other reply leaves the user here with the progress dialog
                // closed.
                if (response.getMessage().equals("ok")) {
                    setResult(RESULT_OK, requestIntent);
                    finish();
                }
                dismissInviteProgress(FamilyInviteRegistrationPinRFActivity.this);
            }

            @Override
            public void onError(String errorMessage) {
                new StringBuilder().append("inviteFamily : ").append(errorMessage);
                // On error the progress dialog is closed and the user stays on this screen, so
                // Next can be tried again.
                dismissInviteProgressOnError(FamilyInviteRegistrationPinRFActivity.this);
            }
        });
    }

    /**
     * Called from onCreate and after each successful registration result.
     */
    public final void enableButtons() {
        pinCodeButton.setEnabled(true);
        rfCardButton.setEnabled(true);
        fingerprintButton.setEnabled(true);
    }

    /**
     * INVISIBLE keeps an unsupported card's layout space, so the other cards stay where they are.
     */
    public final void updateCardVisibility() {
        String deviceName = doorLockInfo.getModel();

        if (doorLockInfo.getFeatureRFCardType() == RFCardType.SUPPORTED) {
            rfCardView.setVisibility(View.VISIBLE);
        } else {
            rfCardView.setVisibility(View.INVISIBLE);
        }

        if (doorLockInfo.getFeatureFingerprintType() == FingerprintType.SUPPORTED) {
            fingerprintCardView.setVisibility(View.VISIBLE);
        } else {
            fingerprintCardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * These static helpers take the activity explicitly, so the anonymous DoorLockCallback and the
     * API callback call instance methods through them.
     */
    public static void dismissInviteProgress(FamilyInviteRegistrationPinRFActivity activity) {
        activity.dismissProgressDialog();
    }

    public static void dismissInviteProgressOnError(FamilyInviteRegistrationPinRFActivity activity) {
        activity.dismissProgressDialog();
    }

    public static Intent getRequestIntent(FamilyInviteRegistrationPinRFActivity activity) {
        return activity.requestIntent;
    }

    public static boolean isWifiBridgeMode(FamilyInviteRegistrationPinRFActivity activity) {
        return activity.wifiBridgeMode;
    }

    public static void launchPinCodeSet(FamilyInviteRegistrationPinRFActivity activity) {
        activity.openPinCodeSet();
    }

    public static void launchRfOverwriteSet(FamilyInviteRegistrationPinRFActivity activity) {
        activity.openRfOverwriteSet();
    }

    public static void launchFingerprintOverwrite(FamilyInviteRegistrationPinRFActivity activity) {
        activity.openFingerprintOverwrite();
    }

    public static void showMessage(FamilyInviteRegistrationPinRFActivity activity, ToastIcon icon, String message) {
        activity.showMessageOnUiThread(icon, message);
    }
}

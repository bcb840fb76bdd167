/*
 * Collects the Wi-Fi password for a network chosen earlier, then connects to a bridge over
 * Bluetooth LE and sends it the network's SSID and password. onCreate reads the device, SSID,
 * bridge name and password flag from the launching Intent and builds the screen. Tapping Next runs
 * startConnecting, which arms a 10-second timeout, shows a blocking overlay and opens a
 * SelsariaClient wired to the two inner callback classes. Those callbacks take the link from
 * prepared characteristics through an MTU request to sendPasswordRequest. A successful device
 * status response sets connected, cancels the timeout and opens ScanLockThroughBridgeActivity; the
 * timeout reads the same flag to decide whether to report failure.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;

import ble.BluetoothUtil;

import com.evsato.evsato.devices.SelsariaCallback;
import selsaria.SelsariaClient;

import params.ConfigParams;

import response.DeviceScanResult;
import response.DeviceStatus;
import response.DeviceVersion;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

/**
 * Holds both the screen state and the BLE session; the inner callback classes are non-static, so
 * they read and write its fields such as connected, overlayLayout and selsariaClient directly.
 */
public class ConnectBridgeToWiFi02Activity extends BaseActivity {

    /**
     * Log tag taken from the runtime class name, used by the warnings in onGattPrepared.
     */
    public final String tag = getClass().getSimpleName();

    public NeumorphButton nextButton;
    /**
     * Both fields end up pointing at the same R.id.edit_wifi_password view: initViews assigns
     * wifiPasswordInput and initPasswordField assigns passwordEdit, and each adds its own
     * TextWatcher.
     */
    public EditText wifiPasswordInput, passwordEdit;
    /**
     * Posted on handler3 by startConnecting and removed once a successful device status arrives,
     * so it fires only when none came within 10000 ms.
     */
    public Runnable timeoutRunnable = this::onConnectTimeout;

    // BT device to connect to
    public BluetoothDevice device;

    /**
     * Only one client is held at a time, because startConnecting closes the previous one before
     * building a new one.
     */
    public SelsariaClient selsariaClient;
    /**
     * Reset to false at each connection attempt and set true only by a successful device status
     * response; onConnectTimeout reads it to decide whether to disconnect and warn.
     */
    public boolean connected;

    /**
     * Network name from the "SSID" extra; shown in the question text, sent as bytes in the config
     * request and forwarded to the next screen.
     */
    public String ssid;
    public String bridgeName;
    public RelativeLayout overlayLayout;
    /**
     * Set to this activity in initViews and used by the inner callback to build the next Intent.
     */
    public Context context;
    /**
     * From the "isPwProtected" extra, default false; when false the password field is hidden and
     * Next is enabled without input.
     */
    public boolean passwordProtected;

    /**
     * Handler on the main looper, so the timeout, overlay hiding and timeout cancellation run on
     * the UI thread even when triggered from BLE callbacks.
     */
    public Handler handler3;


    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Returning false leaves the event unconsumed, so the click listener still receives the tap
     * after the pressed look (dark green, flat) and the released look (green, elevation 6) are
     * applied.
     */
    private boolean onNextTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6);
                break;
        }
        return false;
    }

    private void onNextClicked(View view) {
        // Bluetooth is checked here and again inside startConnecting; when it is off, only a
        // warning is shown and no timeout or overlay is started.
        if (BluetoothUtil.isBluetoothEnabled()) {
            startConnecting();
        } else {
            // alert 안내
            showMessage(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
        }
    }

    /**
     * Runs 10000 ms after startConnecting. Progress and overlay are always removed. The client is
     * disconnected and the warning shown only when connected is still false, which also holds
     * after a status response with a non-zero code.
     */
    private void onConnectTimeout() {
        dismissProgressDialog();
        overlayLayout.setVisibility(View.GONE);
        if (!connected) {
            stopSelsariaClient();
            showMessage(ToastIcon.WARRING, getString(R.string.devices_wifi_bridge_toast_not_connected));
        }
    }

    /**
     * Focused: spaced letters, no hint, highlighted card, the show/hide button shown, and the
     * clear button shown only if text exists. Unfocused: spacing stays 0.4 only when text exists,
     * so an empty field shows the hint normally, and both buttons are hidden. Next is re-evaluated
     * from the current text either way.
     */
    private void onPasswordFocusChanged(NeumorphCardView card, ImageButton imageClearPinCodeBtn, Button btnShowHidePinCode, View view, boolean hasFocus) {
        if (hasFocus) {
            passwordEdit.setLetterSpacing(0.4F);
            passwordEdit.setHint("");
            card.setBackgroundColor(getResources().getColor(R.color.ghostWhite));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.dodgerBlue)));
            if (passwordEdit.getText().length() > 0) {
                imageClearPinCodeBtn.setVisibility(View.VISIBLE);
            }
            btnShowHidePinCode.setVisibility(View.VISIBLE);
        } else {
            if (passwordEdit.getText().length() > 0) {
                passwordEdit.setLetterSpacing(0.4F);
            } else {
                passwordEdit.setLetterSpacing(0);
            }
            passwordEdit.setHint(R.string.enter_pin_code);
            card.setBackgroundColor(getResources().getColor(R.color.backgroundFair));
            card.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.middleGray)));

            imageClearPinCodeBtn.setVisibility(View.INVISIBLE);
            btnShowHidePinCode.setVisibility(View.INVISIBLE);
        }

        updateNextButton(passwordEdit.getText().toString());
    }

    /**
     * Emptying the text fires the afterTextChanged watcher, which hides both buttons and disables
     * Next.
     */
    private void clearPassword(View btnShowHidePinCode) {
        passwordEdit.setText("");
    }

    /**
     * The clicked view's tag is read as a String. "Show" switches to plain text and flips the tag
     * to "Hide"; any other tag switches back to masked input and sets "Show". After each switch
     * the cursor is placed at the end, so typing continues after the last character.
     */
    private void togglePasswordVisibility(Button btnShowHidePinCode, View v) {
        final String tag = (String) v.getTag();

        if (tag.equals("Show")) {
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
            btnShowHidePinCode.setTag("Hide");
            btnShowHidePinCode.setText(R.string.hide_password);
        } else {
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
            btnShowHidePinCode.setTag("Show");
            btnShowHidePinCode.setText(R.string.show_password);
        }
    }

    private void showSnackbar(View view, ToastIcon warring, String message) {
        InfoToast.showSnackbar(this, view, warring, message);
    }

    /**
     * Must run after initViews, since its listeners call updateNextButton, which uses the
     * nextButton assigned there.
     */
    public final void initPasswordField() {

        passwordEdit = findViewById(R.id.edit_wifi_password);

        // click button field
        ImageButton imageClearPinCodeBtn = findViewById(R.id.textClearPinCodeBtn);
        Button btnShowHidePinCode = findViewById(R.id.btn_showHidePinCode);
        NeumorphCardView inputBadgecardNumber = findViewById(R.id.inputWifiPasswordcard);

        // Starts with no extra spacing so the hint displays normally until focus or input.
        passwordEdit.setLetterSpacing(0.0F);
        //set focus change listener
        passwordEdit.setOnFocusChangeListener((v, hasFocus) -> onPasswordFocusChanged(inputBadgecardNumber, imageClearPinCodeBtn, btnShowHidePinCode, v, hasFocus));

        // Clear password field
        imageClearPinCodeBtn.setOnClickListener(v -> clearPassword(v));

        // change credential listener
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the onTextChanged of the watcher added in initViews, so this
                // updateNextButton call, based on the whole text length, sets the final Next
                // state. Example: deleting one of three characters gives count 0 there but length
                // 2 here, leaving Next enabled.
                if (s.length() > 0) {
                    btnShowHidePinCode.setVisibility(View.VISIBLE);
                    imageClearPinCodeBtn.setVisibility(View.VISIBLE);
                } else {
                    btnShowHidePinCode.setVisibility(View.INVISIBLE);
                    imageClearPinCodeBtn.setVisibility(View.INVISIBLE);
                }
                updateNextButton(passwordEdit.getText().toString());
            }

        });
        // 비밀번호 표시 스위치
        btnShowHidePinCode.setOnClickListener(v -> {
            togglePasswordVisibility(btnShowHidePinCode, v);
        });
    }

    /**
     * Shows a message on the coordinator layout
     *
     * @param icon    message icon
     * @param message message text
     */
    public final void showMessage(ToastIcon icon, String message) {
        // Looks up the coordinator layout and posts the snackbar through runOnUiThread, so BLE
        // callback threads can call this too.
        View layoutView = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showSnackbar(layoutView, icon, message));
    }

    /**
     * Bolds the first occurrence of ssid inside the text already set on the view. ssid must be
     * non-null and present, since indexOf returns -1 otherwise. Example: text "Enter password for
     * Home" with ssid "Home" gives start 19 and end 23.
     */
    public final void boldSsid(TextView textView, String ssid) {
        String fullText = textView.getText().toString();

        int start = fullText.indexOf(ssid);
        int boldLength = ssid.length();
        int end = start + boldLength;

        // SpannableString 생성
        SpannableString spannableString = new SpannableString(fullText);

        // StyleSpan을 사용하여 텍스트의 특정 부분에 볼드 스타일 적용
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);

    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        context = this;

        TextView tvQuestion = findViewById(R.id.tv_question);
        // Picks the format string by whether the network needs a password; either way ssid is
        // inserted and then bolded, so boldSsid must follow setText.
        if (passwordProtected) {
            tvQuestion.setText(String.format(getString(R.string.device_bridge_add_wifi_password_msg), ssid));
        } else {
            tvQuestion.setText(String.format(getString(R.string.device_bridge_add_wifi_password_connect), ssid));
        }
        boldSsid(tvQuestion, ssid);


        applyFontToTextView(findViewById(R.id.tv_top_title));

        // 화면 전체를 가리는 투명 레이아웃
        overlayLayout = findViewById(R.id.alphaLayout);

        // input
        wifiPasswordInput = findViewById(R.id.edit_wifi_password);

        // count is the number of characters inserted by the change, not the text length; the
        // watcher added in initPasswordField runs after this one and sets the final state.
        wifiPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    // nextButton is assigned further down in this method; the listener runs only
                    // on a later text change, when the field is already set.
                    nextButton.setEnabled(true);
                    applyEnabledStyle(nextButton);
                } else {
                    nextButton.setEnabled(false);
                    applyDisabledStyle(nextButton);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> onBackClicked(v));

        // very bottom button
        nextButton = findViewById(R.id.btn_next);

        applyFontToNeumorphButton(nextButton);

        // The touch listener only restyles the button; the click listener starts the connection.
        nextButton.setOnTouchListener((v, event) -> onNextTouch(v, event));
        nextButton.setOnClickListener(v -> onNextClicked(v));
    }

    /**
     * Grey inactive look: both shadow colours equal the background colour and elevation is 0, so
     * the button appears flat.
     */
    public final void applyDisabledStyle(NeumorphButton nextButton) {
        nextButton.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        nextButton.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        nextButton.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        nextButton.setTextColor(getResources().getColor(R.color.middleGray));
        nextButton.setShadowElevation(0);
    }

    /**
     * Enables Next for any non-empty text and disables it for empty text; a single space counts as
     * input.
     */
    public final void updateNextButton(String s) {
        if (s.length() > 0) {
            nextButton.setEnabled(true);
            applyEnabledStyle(nextButton);
        } else {
            nextButton.setEnabled(false);
            applyDisabledStyle(nextButton);
        }
    }

    /**
     * Active look; elevation 6 matches the value onNextTouch restores on release.
     */
    public final void applyEnabledStyle(NeumorphButton nextButton) {
        nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        nextButton.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        nextButton.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        nextButton.setTextColor(getResources().getColor(R.color.ghostWhite));
        nextButton.setShadowElevation(6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_bridge_to_wifi_02);

        //ssid 전달받음

        handler3 = new Handler(Looper.getMainLooper());

        // These extras come from the launching screen; device is used by startConnecting and
        // forwarded, while bridgeName is only forwarded.
        device = getIntent().getParcelableExtra("device");
        ssid = getIntent().getStringExtra("SSID");
        bridgeName = getIntent().getStringExtra("bridgeName");
        passwordProtected = getIntent().getBooleanExtra("isPwProtected", false);

        // start ui
        initViews();
        setTransparentStatusBar();

        // Runs after initViews because its listeners use nextButton.
        initPasswordField();

        // Open networks skip the password: the input area is hidden (INVISIBLE keeps its layout
        // space) and Next is enabled at once. sendPasswordRequest then sends whatever the hidden
        // field holds.
        if (!passwordProtected) {
            findViewById(R.id.layout_edit_wifi_password).setVisibility(View.INVISIBLE);
            nextButton.setEnabled(true);
            applyEnabledStyle(nextButton);
        }

    }

    /**
     * 생성된 블루투스 연결에 사용되는 인스턴스를 생성하고
     * 그 인스턴스로 처리되는 콜백 함수들을 정해줌
     */
    public final void startConnecting() {

        if (!BluetoothUtil.isBluetoothEnabled()) {
            // alert 안내
            showMessage(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
            return;
        }

        // Cleared before arming the timeout so a flag left by an earlier attempt cannot suppress
        // the timeout's warning.
        connected = false;

        // Armed before connecting; a second tap posts another copy, and removeCallbacks in
        // onDeviceStatusResponse removes every pending copy.
        handler3.postDelayed(timeoutRunnable, 10000);

        // The overlay covers the whole screen during the attempt and is hidden by the timeout or
        // by a clean GATT disconnect.
        overlayLayout.setVisibility(View.VISIBLE);
        showProgressDialog();

        // The previous client is closed before a new one is built, so only one SelsariaClient is held
        // at a time.
        if (selsariaClient != null) {
            selsariaClient.close();
            selsariaClient = null;
        }

        // 기기 정보를 가지고
        selsariaClient = new SelsariaClient(getApplicationContext(), device); // device 변수는 연결하려는 기기의 BluetoothDevice 객체를 의미합니다.

        // 사용되는 gatt 와 icallback을 지정해줌
        selsariaClient.setGattCallback(new ConnectBridgeToWiFi02Activity.GattCallback());
        selsariaClient.setSelsariaCallback(new ConnectBridgeToWiFi02Activity.BridgeSelsariaCallback());

        // 초기 연결 요청
        selsariaClient.connect();

    }

    /**
     * Stop SelsariaClient connection
     */
    public final void stopSelsariaClient() {
        // Only disconnects; the client object is kept until startConnecting closes and replaces
        // it.
        if (selsariaClient != null) {
            selsariaClient.disconnect();
        }
    }

    /**
     * These wrappers call the current client directly, so a client built by startConnecting must
     * exist first.
     */
    public final void requestDeviceVersion() {
        selsariaClient.requestDeviceVersion();
    }

    public final void requestDeviceStatus() {
        selsariaClient.requestDeviceStatus();
    }

    public final void negotiateSecurity() {
        selsariaClient.negotiateSecurity();
    }

    public final void postCustomData() {
        selsariaClient.postCustomData();
    }

    public final void sendRequest(ConfigParams params) {
        selsariaClient.configure(params);
    }

    /**
     * Builds the config request from screen state: op mode 1, the SSID as bytes in the platform
     * default charset, and the typed password as text.
     */
    public final void sendPasswordRequest() {
        ConfigParams params = new ConfigParams();
        params.setOpMode(1);
        params.setStaSsid(ssid.getBytes()); // target AP ssid
        params.setStaPassword(passwordEdit.getText().toString()); // user input password

        sendRequest(params);
    }

    /**
     * 실제 연결 관련 콜백이 정의된 부분
     */

    public class GattCallback extends BluetoothGattCallback {

        // 디바이스와 연결 상태에 변화가 있으면 (gatt 연결, gatt 연결해제, connected fail 등)
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // BluetoothGattCallback methods run on a binder thread, not the UI thread, which is
            // why the overlay change below is posted to handler3.
            String devAddr = gatt.getDevice().getAddress();
            String.format(Locale.ENGLISH, "onConnectionStateChange addr=%s, status=%d, newState=%d",
                    devAddr, status, newState);

            // 성공, 연결 시도 등 정상
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothGatt.STATE_CONNECTED: // GATT Profile 지원으로 연결됨
                        String.format("Connected %s", devAddr);
                        break;
                    // GATT Profile 연결 해제됨
                    case BluetoothGatt.STATE_DISCONNECTED:
                        // A clean disconnect closes the handle and removes both the progress
                        // dialog and the overlay.
                        gatt.close();
                        dismissProgressDialog();
                        handler3.post(() -> hideOverlay());
                        String.format("Disconnected %s", devAddr);
                        break;
                }
            } else {
                // On an error status only the progress dialog is removed; the overlay stays until
                // onConnectTimeout hides it.
                gatt.close();
                dismissProgressDialog();
                new StringBuilder().append("selsariaSettingStopRunnable onConnectionStateChange : ").append(status);
                String.format(Locale.ENGLISH, "Disconnect %s, status=%d", devAddr, status);
            }
        }

        // Service Discover Callback (연결되면서 Gatt Service와 정보 획득)
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            String.format(Locale.ENGLISH, "onServicesDiscovered status=%d", status);
            // A failed discovery disconnects the link, and nothing further is sent.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                String.format(Locale.ENGLISH, "Discover services error status %d", status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            String.format(Locale.ENGLISH, "onMtuChanged status=%d, mtu=%d", status, mtu);
            // Both branches send the credentials, so the config request goes out after every MTU
            // result. On failure the packet length is first capped at 20 bytes, the payload of the
            // default 23-byte MTU.
            if (status == BluetoothGatt.GATT_SUCCESS) {

                String.format(Locale.ENGLISH, "Set mtu complete, mtu=%d ", mtu);
                // The Wi-Fi credentials are posted from here after the MTU change; the failure
                // branch lowers the packet limit to 20 and posts them as well.
                sendPasswordRequest();
            } else {
                // 실패하더라도 일단 날려본다
                selsariaClient.setPackageLengthLimit(20);
                String.format(Locale.ENGLISH, "Set mtu failed, mtu=%d, status=%d",
                        mtu, status);
                sendPasswordRequest();
            }
        }

        // Writing w/ Response Callback
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed write drops the whole link instead of retrying.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                String.format(Locale.ENGLISH, "WriteChar error status %d", status);
            }
        }

        /**
         * Called only through handler3, so the view change happens on the UI thread.
         */
        private void hideOverlay() {
            overlayLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 실제 연결된 기기 - Config 부분 callback을 포함
     */

    public class BridgeSelsariaCallback extends SelsariaCallback {

        public BridgeSelsariaCallback() {
        }

        @Override
        public void onError(SelsariaClient client, int errCode) {
            String.format(Locale.ENGLISH, "Receive error code %d", errCode);
        }

        /**
         * 이후 가장 먼저 할 수 있는 action을 여기서 차례에 맞게 호출
         */
        @Override
        public void onGattPrepared(SelsariaClient client, BluetoothGatt gatt, BluetoothGattService service,
                      BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // The three checks run in order and each one disconnects and returns, so the MTU is
            // requested only when the service and both characteristics exist.
            if (service == null) {
                Log.w(tag, "Discover service failed");
                gatt.disconnect();
                return;
            }


            if (writeChar == null) {
                Log.w(tag, "Get write characteristic failed");
                gatt.disconnect();
                return;
            }

            if (notifyChar == null) {
                Log.w(tag, "Get notification characteristic failed");
                gatt.disconnect();
                return;
            }

            // Requests 128 normally. On Android 10 from the manufacturer matched below it requests
            // 23, the default ATT MTU, so the size stays unchanged.
            int mtu = 128;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q                                  // Android Q Bug
                    && Build.MANUFACTURER.toLowerCase().startsWith("samsung")) {             // Only Samsung phone
                mtu = 23;
            }

            // requestMtu returns false when the request could not be started; the client then
            // falls back to 20-byte packets.
            boolean requestMtu = gatt.requestMtu(mtu);
            if (!requestMtu) {
                Log.w(tag, "Request mtu failed");
                client.setPackageLengthLimit(20);
                String.format(Locale.ENGLISH, "Request mtu %d failed", mtu);
            }
        }

        @Override
        public void onPostConfigureParams(SelsariaClient client, int status) {
            if (status == 0) {
                // configure params posted
            } else {
                new StringBuilder().append("Post configure params failed, code=").append(status);
            }
        }

        @Override
        public void onReceiveCustomData(SelsariaClient client, int status, byte[] data) {
            if (status == 0) {
                // Decodes the bytes with the platform default charset.
                String customStr = new String(data);
                String.format("Receive custom data:\n%s", customStr);
            } else {
                new StringBuilder().append("Receive custom data error, code=").append(status);
            }
        }

        @Override
        public void onPostCustomDataResult(SelsariaClient client, int status, byte[] data) {
            // data is decoded before the status check, so it must be non-null on failure too.
            String customStr = new String(data);
            if (status == 0) {
                String.format("Post data %s %s", customStr, "complete");
            } else {
                String.format("Post data %s %s", customStr, "failed");
            }
        }

        /**
         * 두번째로 connect process 의 응답 콜백
         */
        @Override
        public void onNegotiateSecurityResult(SelsariaClient client, int status) {
            if (status == 0) {
                // security negotiated
            } else {
                new StringBuilder().append("Negotiate security failed\uff0c code=").append(status);
            }
        }

        @Override
        public void onDeviceStatusResponse(SelsariaClient client, int status, DeviceStatus response) {
            // connected is set before the timeout is removed. The next screen receives the BLE
            // device and bridge name along with the network credentials.
            if (status == 0) {
                String.format("Receive device status response:\n%s", response.describe());
                connected = true;
                // 브리지를 통한 잠금장치 검색 화면으로 이동
                handler3.removeCallbacks(timeoutRunnable);
                Intent intent = new Intent(context, ScanLockThroughBridgeActivity.class);
                intent.putExtra("device", device);
                intent.putExtra("bridgeName", bridgeName);
                // ScanLockThroughBridgeActivity reads the network under these keys (they were not put).
                intent.putExtra("SSID", ssid);
                intent.putExtra("password", passwordEdit.getText().toString());
                startActivity(intent);
            } else {
                new StringBuilder().append("Device status response error, code=").append(status);
            }
            // Runs for both outcomes, so the link is disconnected after any status response. On a
            // non-zero status the pending timeout later reports the failure, because connected is
            // still false.
            stopSelsariaClient();
        }

        @Override
        public void onDeviceVersionResponse(SelsariaClient client, int status, DeviceVersion response) {
            if (status == 0) {
                String.format("Receive device version: %s", response.getVersionString());
            } else {
                new StringBuilder().append("Device version error, code=").append(status);
            }
        }


        // 주변 wifi AP scan 결과
        @Override
        public void onDeviceScanResult(SelsariaClient client, int status, List<DeviceScanResult> results) {
            // Builds one line per scan result, so results must be non-null when status is 0.
            if (status == 0) {
                StringBuilder msg = new StringBuilder();
                msg.append("Receive device scan result:\n");
                for (DeviceScanResult scanResult : results) {
                    msg.append(scanResult.toString()).append("\n");
                }
            } else {
                new StringBuilder().append("Device scan result error, code=").append(status);
            }
        }


    }

}

package com.evsato.evsato.deviceregister;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.util.List;

import api.ApiCallback;
import api.DoorApiClient;

import prefs.CountryCodeProvider;

import device.model.DeviceInfo;

import app.doorlock3.ActionType;
import app.doorlock3.DoorLockManager;
import app.doorlock3.RegisterCallback;

import app.doorlock.api.DoorLockInfo;

import app.message.PayloadMessages;

import scan.ScanData;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.InfoToast;
import app.ui.util.SoundPlayer;

/**
 * The scanner view is created in onViewCreated, so every method that touches barcodeView checks it
 * for null first or runs only after a decode has arrived.
 */
public class QRScanFragment extends Fragment {

    public final String TAG = QRScanFragment.class.getSimpleName();
    /**
     * The embedded ZXing scanner view. Each decode pauses it so that one QR code is handled at a
     * time.
     */
    public CompoundBarcodeView barcodeView;
    /**
     * Scan data from the hosting activity. Its product serial number is the value a scanned code
     * must match, and the whole object is passed on to the PIN screens under the "scanData" extra.
     */
    public ScanData registerProcess;
    /**
     * The hosting activity's progress callback. True is sent when registration starts, and false
     * is sent when it finishes or when the fragment pauses.
     */
    public com.evsato.evsato.deviceregister.QRScanActivity.ProgressCallback loadingListener;
    /**
     * Group UID passed unchanged to the session manager's registerDoorLock call.
     */
    public String regGroupUid;
    public ProgressBar progressBar;

    public QRScanFragment() {
    }

    /**
     * Stores the three collaborators that registerDevice, the scan callback and the PIN screen
     * launchers read later.
     */
    public QRScanFragment(ScanData registerProcess, QRScanActivity.ProgressCallback listener, String regGroupUid) {
        this.registerProcess = registerProcess;
        this.loadingListener = listener;
        this.regGroupUid = regGroupUid;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_q_r_scan_gragment, container, false);
    }

    /**
     * The scanner calls this for every decoded frame. It accepts a code only when the text passes
     * AppUtils.isValidChecksum and equals the expected product serial. For example, a code whose
     * checksum is valid but whose serial differs resumes scanning and shows the failure snackbar.
     */
    public BarcodeCallback barcodeCallback =  new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() != null) {
                // Pausing first stops further frames from calling this callback while the current
                // code is checked or registered.
                barcodeView.pause();

                String serialNo = result.getText();
                boolean is_valid_checksum = AppUtils.isValidChecksum(serialNo);
                if (is_valid_checksum) {

                    // With no scan data or product info, neither branch runs, so no message is
                    // shown and the scanner is not resumed here.
                    if (registerProcess != null && registerProcess.getProductInfo() != null) {
                        if (registerProcess.getProductInfo().getSerialNo().equals(serialNo)) {

                            // 정상 버저 사운드 발생
                            SoundPlayer.play(R.raw.sound_qr_success);

                            // Registration starts before the success snackbar is shown, so the
                            // progress callback is already on when the message appears.
                            registerDevice();

                            if (getActivity() != null) {
                                showMessage(ToastIcon.CHECK_OK, R.string.qr_scan_success);
                            }

                        } else {
                            // A mismatched or invalid code resumes scanning so the user can try
                            // another code without leaving the screen.
                            barcodeView.resume();

                            if (getActivity() != null) {
                                showMessage(ToastIcon.DISAPPOINTED_FACE, R.string.qr_scan_fail);
                            }
                        }
                    }
                } else {
                    barcodeView.resume();

                    if (getActivity() != null) {
                        showMessage(ToastIcon.DISAPPOINTED_FACE, R.string.qr_scan_fail);
                    }
                }

            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    /**
     * Turns on progress, reads the stored country code, and hands the scan data, country and group
     * UID to the session manager. Registration results arrive in the callback below, and any one
     * of its methods must eventually turn progress off.
     */
    public final void registerDevice() {

        loadingListener.onProgressChanged(true);

        String countryCode = CountryCodeProvider.getInstance(getContext()).getCountryCode();

        BaseApplication.getSessionManager().registerDoorLock(registerProcess, countryCode, regGroupUid, new RegisterCallback() {

            @Override
            public void onRegistered(ActionType action) {
                // Success shows the warning resource control_toast_disconnect_lock rather than a
                // success message. Progress is then cleared, and the scanner is resumed on the UI
                // thread because the callback thread is not guaranteed.
                showMessage(ToastIcon.WARRING, R.string.control_toast_disconnect_lock);

                loadingListener.onProgressChanged(false);

                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> resumeOnUiThread());
                }
            }

            @Override
            public void onRegisterError(ActionType action, String message, Object errorData) {
                // The error message string is used as the door lock UID for the follow-up lookup.
                // Progress stays on until that lookup answers.
                fetchGroupInfo(message);
            }

            private void resumeOnUiThread() {
                resumeScanner();
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();

        if (barcodeView != null) {
            barcodeView.pause();
        }

        if (loadingListener != null) {
            // Clears the activity's loading indicator so it is not left showing while this
            // fragment is paused.
            loadingListener.onProgressChanged(false);
        }
    }

    /**
     * Looks up the lock by UID through DoorApiClient. The lookup is deferred while
     * BaseApplication.isAnalyticsEnabled() is false. On an "ok" response it copies the payload
     * into a DeviceInfo, binds it to DoorLockManager and routes to a PIN screen.
     */
    public final void fetchGroupInfo(String doorLockUID) {

        if (!BaseApplication.isAnalyticsEnabled()) {
            // 준비될 때까지 1초 후 다시 시도한다.
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryFetchGroupInfo(doorLockUID), 1000);

        } else {
            // Runs only once analytics is enabled. Before then, the retry above reschedules itself
            // every 1000 ms with no upper limit.
            DoorApiClient.getInstance(getContext()).getDoorLockKey(doorLockUID, new ApiCallback() {
                @Override
                public void onSuccess(Object object) {
                    // The callback delivers an untyped Object, which is assumed here to be a
                    // PayloadResponse. Any other type would throw a ClassCastException.
                    PayloadMessages.PayloadResponse response = (PayloadMessages.PayloadResponse) object;

                    if (response.getMessage().equals("ok")) {

                        DoorLockInfo lockInfo = response.getPayload();

                        // Copies the payload field by field into DeviceInfo, which is then bound
                        // locally and sent as the "doorLockInfoData" extra. A field missed here
                        // would not reach the PIN screens.
                        DeviceInfo info = new DeviceInfo();

                        info.setDoorLockUid(lockInfo.getDoorLockUid());
                        info.setVendor(lockInfo.getVendor());
                        info.setSerialNo(lockInfo.getSerialNo());
                        info.setName(lockInfo.getName());
                        info.setModel(lockInfo.getModel());

                        info.setGroupUid(lockInfo.getGroupUid());
                        info.setGroupName(lockInfo.getGroupName());

                        info.setFeatureFlag(lockInfo.getFeatureFlag());
                        info.setCountryCode(lockInfo.getCountryCode());
                        info.setBridgeUid(lockInfo.getBridgeUid());
                        info.setBleMac(lockInfo.getBleMac());
                        info.setFeatureAdvBleMac(lockInfo.getFeatureAdvBleMac());
                        info.setFeatureGenerationNo(lockInfo.getFeatureGenerationNo());
                        info.setFeatureSlotCount(lockInfo.getFeatureSlotCount());
                        info.setFeatureOtpType(lockInfo.getFeatureOtpType());
                        info.setFeatureSchedulePinType(lockInfo.getFeatureSchedulePinType());

                        info.setFeatureRFCardType(lockInfo.getFeatureRFCardType());
                        info.setFeatureFingerprintType(lockInfo.getFeatureFingerprintType());
                        info.setFeatureRemoconType(lockInfo.getFeatureRemoconType());
                        info.setFeatureZwaveType(lockInfo.getFeatureZwaveType());
                        info.setFeatureSupportMasterPin(lockInfo.isFeatureSupportMasterPin());
                        info.setFeatureConfigType(lockInfo.getFeatureConfigType());
                        info.setImagePath(lockInfo.getImagePath());

                        // DoorLockManager is obtained with the app's Base64 unique ID. Binding
                        // happens before routing so the lock is stored when the next activity
                        // starts.
                        String uniqueId = BaseApplication.getUniqueIdBase64();
                        DoorLockManager.getInstance(getContext(), uniqueId).bindDoorLock(info, null);

                        /**
                         *  Provisioning flow
                         */
                        // 1. 일반 락이면 PinCodeActivity
                        // 2. Master PIN lock 이면 MasterPinCodeActivity로 이동한다.
                        routeDoorLockInfo(info);

                    }

                    // Progress is cleared whether or not the message was "ok". For a non-"ok"
                    // response no screen is opened and the scanner stays paused.
                    loadingListener.onProgressChanged(false);
                }

                @Override
                public void onError(String errorInfo) {
                    loadingListener.onProgressChanged(false);
                }
            });
        }
    }

    /**
     * Indirection used by the delayed Handler post, so each retry re-enters fetchGroupInfo with
     * the same UID and checks analytics again.
     */
    private void retryFetchGroupInfo(String doorLockUID) {
        fetchGroupInfo(doorLockUID);
    }

    // DoorInfo 저장 후, 장치를 라우팅 한다.
    public final void routeDoorLockInfo(DeviceInfo doorLockInfo) {

        // The master PIN feature flag decides the screen. True goes to
        // CreateMasterPinCode01Activity and false goes to CreatePinCode01Activity.
        if (doorLockInfo.isFeatureSupportMasterPin()) {
            openMasterPinCodeWithInfo(doorLockInfo);
            return;
        }

        openPinCodeWithInfo(doorLockInfo);
    }

    /**
     * Same routing as routeDoorLockInfo, but the flag comes from the scanned product info and only
     * the UID is sent. It requires registerProcess and its product info to be non-null.
     */
    public final void routeByUid(String doorLockUid) {

        if (registerProcess.getProductInfo().isFeatureSupportMasterPin()) {
            openMasterPinCodeWithUid(doorLockUid);
        } else {
            openPinCodeWithUid(doorLockUid);
        }
    }

    /**
     * The extra keys "scanData", "doorLockUid" and "doorLockInfoData" are shared across the four
     * launchers and must match what the target activities read.
     */
    public final void openPinCodeWithUid(String doorLockUid) {
        Intent intent = new Intent(getActivity(), CreatePinCode01Activity.class);
        intent.putExtra("scanData", registerProcess);
        intent.putExtra("doorLockUid", doorLockUid);
        startActivity(intent);
    }

    public final void openPinCodeWithInfo(DeviceInfo doorLockInfo) {
        Intent intent = new Intent(getActivity(), CreatePinCode01Activity.class);
        intent.putExtra("scanData", registerProcess);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(intent);
    }

    public final void openMasterPinCodeWithUid(String doorLockUid) {
        Intent intent = new Intent(getActivity(), CreateMasterPinCode01Activity.class);
        intent.putExtra("scanData", registerProcess);
        intent.putExtra("doorLockUid", doorLockUid);
        startActivity(intent);
    }

    public final void openMasterPinCodeWithInfo(DeviceInfo doorLockInfo) {
        Intent intent = new Intent(getActivity(), CreateMasterPinCode01Activity.class);
        intent.putExtra("scanData", registerProcess);
        intent.putExtra("doorLockInfoData", doorLockInfo);
        startActivity(intent);
    }

    public final void showMessage(final ToastIcon type, final int resourceID) {
        // Returns silently when detached, because getString and findViewById both need an attached
        // activity.
        if (getActivity() == null || !isAdded()) return;
        // The string and the coordinator view are resolved on the calling thread. Only the
        // snackbar display is posted to the UI thread.
        final String msg = getString(resourceID);
        View view = getActivity().findViewById(R.id.layout_coordinator);
        getActivity().runOnUiThread(() -> {
            showSnackbar(view, type, msg);
        });
    }

    private void showSnackbar(View view, ToastIcon type, String msg) {
        InfoToast.showSnackbar(getActivity(), view, type, msg);
    }

    /**
     * Null-safe resume used from the registration callback, which may run after the view is gone.
     */
    public void resumeScanner() {
        if (barcodeView != null) {
            barcodeView.resume();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Restarts the camera when returning to the fragment. The first resume is done in
        // onViewCreated, when barcodeView is still null at this point.
        if (barcodeView != null) {
            barcodeView.resume();
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialised before decodeContinuous is set up, so the success sound is ready when the
        // first match plays it.
        SoundPlayer.init(view.getContext());

        TextView title = view.findViewById(R.id.tv_top_title);
        // Chooses the title font from the language code. "en" and "ko" have their own fonts, and
        // any other code falls back to the rounded Mgen+ font.
        if(AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.bariol_bold_webfont);
            title.setTypeface(typeface);
        } else if(AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.nanum_square_round_bb);
            title.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            title.setTypeface(typeface);
        }

        // Macro focus with continuous autofocus and barcode scene mode suits reading a code held
        // close to the camera. Exposure and metering adjustments are left off.
        CameraSettings settings = new CameraSettings();
        settings.setFocusMode(CameraSettings.FocusMode.MACRO);
        settings.setAutoFocusEnabled(true);
        settings.setContinuousFocusEnabled(true);
        settings.setBarcodeSceneModeEnabled(true);
        settings.setExposureEnabled(false);
        settings.setMeteringEnabled(false);

        barcodeView = view.findViewById(R.id.door_register_qr_scanner);

        // Settings must be applied before resume opens the camera, and decodeContinuous keeps
        // delivering results until the callback pauses the view.
        barcodeView.getBarcodeView().setCameraSettings(settings);
        barcodeView.decodeContinuous(barcodeCallback);
        barcodeView.setStatusText("");
        barcodeView.resume();

        progressBar = view.findViewById(R.id.progress_bar);
        // The progress bar starts hidden. Loading state is reported through the activity's
        // progress callback rather than this view.
        progressBar.setVisibility(View.INVISIBLE);
    }

}

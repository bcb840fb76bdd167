/*
 * Handles the case where camera permission was denied. The allow button opens the same
 * PermissionDialog used by QRScanActivity. In that dialog, allow asks the system for CAMERA
 * permission and deny only closes it. When the permission is granted this activity finishes,
 * returning to the screen below it, while back finishes it at any time. scanData and doorLockUid
 * come from the intent extras.
 */
package com.evsato.evsato.deviceregister;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.dialog.PermissionDialog;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

import scan.ScanData;

public class QRScanCameraPermissionActivity extends BaseActivity {
    public final String tag = QRScanCameraPermissionActivity.class.getSimpleName();

    public ScanData scanData;
    /**
     * Read only when a "scanData" extra is present. The intent built by QRScanActivity carries no
     * "doorLockUid", so on that path it stays null.
     */
    public String doorLockUid;

    public PermissionDialog permissionDialog;

    /**
     * This activity handles its own permission reply, so it does not share results with
     * QRScanActivity.
     */
    public int permissionRequestCode = 100;

    private void onCancelClicked(View v) {
        finish();
    }

    /**
     * Pressed look for the allow button; returning false lets the click listener still fire.
     */
    private boolean onButtonTouch(NeumorphButton btnView, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                btnView.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                btnView.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP :
                btnView.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                btnView.setShadowElevation(6);
                break;
        }
        return false;
    }

    private void onAllowClicked(View v) {
        showPermissionDialog();
    }

    private void onDialogAllowClicked(View v) {
        // The dialog is closed right after the request, without waiting for the result as
        // QRScanActivity does.
        requestCameraPermission();
        permissionDialog.dismiss();
    }

    private void onDialogDenyClicked(View v) {
        // Deny only closes the dialog and leaves the user on this screen.
        permissionDialog.dismiss();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener((View v) -> onCancelClicked(v));

        TextView title = findViewById(R.id.tv_top_title);
        applyFontToTextView(title);

        NeumorphButton btnAccess = findViewById(R.id.btn_allowCameraAccess);
        applyFontToNeumorphButton(btnAccess);
        btnAccess.setOnTouchListener((View v, MotionEvent event) -> onButtonTouch(btnAccess, v, event));
        btnAccess.setOnClickListener((View v) -> onAllowClicked(v));
    }

    public final void showPermissionDialog() {
        permissionDialog = PermissionDialog.newInstance(
                getString(R.string.register_lock_qr_dialog_camera_permission_title),
                getString(R.string.register_lock_qr_dialog_camera_permission_description),
                (View v) -> onDialogAllowClicked(v),
                (View v) -> onDialogDenyClicked(v)
        );
        permissionDialog.show(getSupportFragmentManager(), "permissionDialogFragment");
    }

    public final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getSerializableExtra("scanData") != null) {
                this.scanData = (ScanData) intent.getSerializableExtra("scanData");
                this.doorLockUid = intent.getStringExtra("doorLockUid");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan_camera_permission);

        readIntentExtras();
        setupViews();

        setTransparentStatusBar();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only a grant finishes this screen. A denial or an empty result keeps it open, so the
            // user can tap allow again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                finish();
            }
        }
    }
}

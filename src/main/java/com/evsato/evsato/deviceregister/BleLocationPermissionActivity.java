/*
 * Screen that asks for fine location access and finishes with RESULT_OK once it is held. The allow
 * button opens the system settings page for this app; when the user returns, onResume checks the
 * permission and closes the screen if it is now granted. showPermissionDialog offers a second
 * route: its dialog runs requestLocationPermission, and onRequestPermissionsResult closes the
 * screen in the same way on a grant. Back calls finish without setResult, so the caller gets the
 * platform's default RESULT_CANCELED.
 */
package com.evsato.evsato.deviceregister;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import scan.ScanData;

import soup.neumorphism.NeumorphButton;

import app.ui.dialog.BlePermissionDialogFragment;

public class BleLocationPermissionActivity extends BaseActivity {

    public final String TAG = BleLocationPermissionActivity.class.getSimpleName();

    /**
     * Filled by readIntentExtras from the "scanData" extra. doorLockUid is read only when that
     * extra is present, so without it both fields stay null.
     */
    public ScanData scanData;
    public String doorLockUid;
    /**
     * Used both as the request code for requestPermissions and as the case label in
     * onRequestPermissionsResult. A final int field with a constant initializer counts as a
     * compile-time constant, which is what lets it serve as a switch label.
     */
    public final int locationRequestCode = 200;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ble_location_permission);

        readIntentExtras();
        setupViews();
        setTransparentStatusBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the app settings with location granted closes the screen with OK.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {

        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this::closeScreen);

        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        applyFontToTextView(tvTopTitle);

        NeumorphButton btnAllowLocationAccess = findViewById(R.id.btn_allowLocationAccess);
        applyFontToNeumorphButton(btnAllowLocationAccess);

        // Only restyles the button: dark green and flat while pressed, green with 6f elevation on
        // release. It returns false so the click listener on the next line still receives the
        // click.
        btnAllowLocationAccess.setOnTouchListener((v, event) -> onAllowButtonTouch(btnAllowLocationAccess, v, event));
        btnAllowLocationAccess.setOnClickListener(this::onSettingsClick);
    }

    private void closeScreen(View view) {
        finish();
    }

    private boolean onAllowButtonTouch(NeumorphButton btn, View view, MotionEvent motionEvent) {
        final int colorGreen = getResources().getColor(R.color.evsaToGreen);
        final int colorDarkGreen = getResources().getColor(R.color.darkGreen);

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                btn.setBackgroundColor(colorDarkGreen);
                btn.setShadowElevation(0f);
                break;
            case MotionEvent.ACTION_UP:
                btn.setBackgroundColor(colorGreen);
                btn.setShadowElevation(6f);
                break;
        }
        return false;
    }

    /**
     * Goes to the settings page instead of showing the runtime prompt. The result is picked up in
     * onResume when the user comes back.
     */
    private void onSettingsClick(View view) {
        openAppSettings();
    }

    public static void onDialogLeftClick(View view){
    }

    /**
     * Called with the clicked view by the dialog's middle action. It asks for the single
     * fine-location permission under locationRequestCode.
     */
    private void requestLocationPermission(View view){
        final String[] requiredPermissionArr = {
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
        requestPermissions(requiredPermissionArr, locationRequestCode);
    }

    public static void onDialogRightClick(View view) {

    }

    public final void requestLocationPermissionIfNeeded() {
        // Activity.requestPermissions exists only from API 23 (M). On older versions permissions
        // are granted at install, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] requiredPermissionArr = {
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            requestPermissions(requiredPermissionArr, locationRequestCode);
        }
    }

    public final void showPermissionDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The first and third dialog actions point at the static empty handlers, so only the
            // middle action does anything.
            BlePermissionDialogFragment dialogFragment = BlePermissionDialogFragment.newInstance(
                    BleLocationPermissionActivity::onDialogLeftClick,
                    this::requestLocationPermission,
                    BleLocationPermissionActivity::onDialogRightClick
            );
            dialogFragment.show(getSupportFragmentManager(), "permission");
        }
    }

    /**
     * Opens this app's details page through a "package:" URI. If starting that activity throws, it
     * falls back to the general application list, and that second start is not wrapped in a try.
     */
    public final void openAppSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("package:" + getApplication().getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            final Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public final void readIntentExtras() {
        final Intent intent = getIntent();
        // Nothing is read unless a "scanData" extra exists, so a doorLockUid sent alone is
        // ignored.
        if (intent != null && intent.getSerializableExtra("scanData") != null) {
            scanData = (ScanData) intent.getSerializableExtra("scanData");
            doorLockUid = intent.getStringExtra("doorLockUid");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case locationRequestCode : {
                // grantResults can be empty when the request is interrupted; the length check
                // prevents reading index 0 in that case. A denial leaves the screen open so the
                // settings route is still available.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setResult(RESULT_OK);
                    finish();
                }

            }
        }
    }
}

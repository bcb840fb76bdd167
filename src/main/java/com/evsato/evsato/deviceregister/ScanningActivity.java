/*
 * Searches for nearby door locks over BLE and, alongside the search, works out the user's country
 * code from location. onCreate builds the views and starts a scan. onResume sets a default country
 * code from the network, checks fine-location permission, then starts location updates and the
 * scan again; onStop stops both. scanCallback switches the UI between the searching and failed
 * states, and when devices are found it stops the scan and opens FindLockActivity after a short
 * delay. The first location fix, cached or fresh, is reverse-geocoded, and the resulting code
 * overwrites the default through countryCodeListener.
 */
package com.evsato.evsato.deviceregister;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import kb.f_2;
import kb.m_2;

import com.google.android.gms.common.GoogleApiAvailability;

import app.ui.enums.ToastIcon;

import app.ui.util.AppUtils;
import app.ui.util.BackgroundTask;
import app.ui.util.InfoToast;

import prefs.CountryCodeProvider;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import app.doorlock.DoorLockManager;

import app.ui.dialog.LocationPermissionGuideDialog;

import app.doorlock3.BleScanner;
import app.doorlock3.ScanListener;

import androidx.core.content.ContextCompat;

import scan.ScanData;

public class ScanningActivity extends BaseActivity {

    public final String tag = ScanningActivity.class.getSimpleName();
    /**
     * 300 identifies the runtime permission request in onRequestPermissionsResult and is kept
     * apart from 100, which is used for BleLocationPermissionActivity's result.
     */
    public final int permissionRequestCode = 300;

    public TextView canTakeUpView;
    public TextView titleView;
    public ProgressBar progressBar;
    public TextView scanAgainButton;

    public BleScanner bleScanner;
    public Context appContext;



    //위치 정보 획득 관련
    public FusedLocationProviderClient fusedClient;

    /**
     * Receives the geocoded country code from getCountryCdoe; onCountryCodeReceived ignores null
     * or empty codes, so the default set in onResume stays in place.
     */
    public CountryCodeListener countryCodeListener = this::onCountryCodeReceived;

    public LocationRequest locationRequest;
    public LocationManager locationManager;
    public LocationListener locationListener;
    public LocationCallback locationCallback;

    public LocationPermissionGuideDialog permissionDialog;

    /**
     * BleScanner callbacks drive the screen: a started scan shows the searching state, a stopped
     * scan shows the failed state with the scan-again button, and found devices end the search and
     * lead to navigation.
     */
    public ScanListener scanCallback = new ScanListener() {
        @Override
        public void onScanStarted() {
            showSearchingState();
        }

        @Override
        public void onDevicesFound(List<ScanData> devices) {
            bleScanner.stopScan2();
            bleScanner.clearListener();
            // FindLockActivity opens 500 ms later; this screen is not finished, so pressing back
            // returns to it.
            scheduleOpenFindLock();
        }

        @Override
        public void onScanStopped() {
            showScanFailed();
        }
    };


    private void onBackClick(View view) {
        finish();
    }

    private void onScanAgainClick(View view) {
        startBleScan();
    }

    private void openFindLock() {
        Intent intent = new Intent(appContext, FindLockActivity.class);
        startActivity(intent);
    }


    private void onPermissionGuideClick(View view) {
        requestLocationPermission();
    }

    private void onCountryCodeReceived(String countryCode) {
        if(countryCode != null && !countryCode.equals(""))
            CountryCodeProvider.getInstance(this).setCountryCode(countryCode);
    }

    private void showMessage(View view, ToastIcon toastIcon, String msg) {
        InfoToast.showSnackbar(this, view, toastIcon, msg);
    }



    /**
     * Starts in the searching state. The helper text and progress bar are visible, and the
     * scan-again button is INVISIBLE rather than GONE, so it keeps its space and the layout does
     * not shift when it appears.
     */
    public final void initViews() {

        titleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(titleView);

        canTakeUpView = findViewById(R.id.tv_can_take_up_view);
        progressBar = findViewById(R.id.progress_bar);
        TextView btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(
                (v -> onBackClick(v))
        );

        scanAgainButton = findViewById(R.id.btn_scan_again);
        scanAgainButton.setOnClickListener(
                (v -> onScanAgainClick(v))
        );

        canTakeUpView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        scanAgainButton.setVisibility(View.INVISIBLE);


    }

    public final void openLocationPermissionActivity() {
        Intent intent = new Intent(this, BleLocationPermissionActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * Below Android M no runtime request is made, which matches ensureLocationPermission treating
     * those versions as already permitted.
     */
    public final void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, permissionRequestCode);
        }
    }

    /**
     * Both guards exit silently. Without fine-location permission on M and above, or when Play
     * services reports a status other than 0, the country code stays at the network-based default.
     */
    public final void startLocationUpdates() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        if (checkPlayServices() != 0)
            return;


        // Removes any listener and callback left by an earlier call before the fields are
        // replaced, because onResume can run this many times and an overwritten object could no
        // longer be unregistered.
        stopLocationUpdates();

        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);

        // Platform listener for the GPS and network providers. The first non-null location is
        // geocoded, then both this listener and the fused callback are removed, so only one fix is
        // used, whichever source answers first.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    getCountryCdoe(location);

                    locationManager.removeUpdates(locationListener);
                    fusedClient.removeLocationUpdates(locationCallback);
                }

            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {

            }

            @Override
            public void onProviderDisabled(String provider) {

            }
        };


        locationRequest = new LocationRequest();

        locationRequest.setPriority(100);

        // 60 * 1000L gives 60,000 ms between fused updates, though the first usable result removes
        // the callback.
        locationRequest.setInterval(60 * 1000L);

        fusedClient = LocationServices.getFusedLocationProviderClient(this);

        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // only the first reported location is used
                Iterator<Location> iterator = locationResult.getLocations().iterator();
                if (iterator.hasNext()) {
                    Location location = iterator.next();
                    if (location != null) {
                        getCountryCdoe(location);
                        fusedClient.removeLocationUpdates(locationCallback);
                        locationManager.removeUpdates(locationListener);
                    }
                }
            }
        };


        // A cached last location is geocoded at once, and fresh updates are requested only when
        // there is none. Any exception in this callback is printed and swallowed, so a failure
        // simply leaves the default country code.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(new f_2<Location>() {
            @Override
            public void a(@NonNull m_2<Location> task) {
                try {
                    Location location = task.r();
                    if (location == null) {
                        // Needs fine or coarse permission; with neither, no updates are requested
                        // at all.
                        if (ContextCompat.checkSelfPermission(ScanningActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != 0
                                && ContextCompat.checkSelfPermission(ScanningActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                            return;
                        }
                        fusedClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());

                        // Platform providers are added only when GPS is enabled. Both GPS and
                        // network then report at most every 1000 ms or after 1 metre of movement,
                        // racing the fused client for the first fix.
                        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != 0
                                    && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != 0) {
                                return;
                            }
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 1, locationListener);
                            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
                        }

                    } else {

                        getCountryCdoe(location);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * The null checks let this run before startLocationUpdates has created the manager, listener
     * or callback, for example on an onStop that follows an early return.
     */
    private void stopLocationUpdates() {
        if (locationManager != null && locationListener != null)
            locationManager.removeUpdates(locationListener);
        if (fusedClient != null && locationCallback != null)
            fusedClient.removeLocationUpdates(locationCallback);
    }

    public final void scheduleOpenFindLock() {
        handler.postDelayed(() -> openFindLock(), 500);
    }

    public final int checkPlayServices() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
    }

    /**
     * Returns true below Android M. When fine location is missing, it replaces any open guide
     * dialog with a new one so only one shows, and that dialog's button calls
     * requestLocationPermission. onResume starts location and BLE work only when this returns
     * true.
     */
    public final boolean ensureLocationPermission() {
        boolean isPermitted = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isPermitted = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }

        if (!isPermitted) {
            if (permissionDialog != null) permissionDialog.dismiss();
            permissionDialog = LocationPermissionGuideDialog.newInstance(this::onPermissionGuideClick);
            permissionDialog.show(getSupportFragmentManager(), "locationPermissionGuide");
        }

        return isPermitted;
    }

    public final void startBleScan() {

        // Bluetooth off or location services off each produce a warning snackbar and the failed
        // state, whose scan-again button lets the user retry after turning them on.
        if (AppUtils.isBluetoothDisabled()) {
            showToast(ToastIcon.WARRING, getString(R.string.control_toast_ble_off_msg));
            showScanFailed();
            return;
        }

        if (AppUtils.isGpsDisabled(getApplicationContext())) {
            showToast(ToastIcon.WARRING, getString(R.string.location_off_msg));
            showScanFailed();
            return;
        }

        // The scan reports back through scanCallback, which moves the screen to the searching
        // state when it starts.
        bleScanner = BleScanner.getInstance(this);
        bleScanner.startScan(10_000, scanCallback);

    }

    public final void showScanFailed() {
        titleView.setText(R.string.register_lock_scanning_title_02);
        canTakeUpView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        scanAgainButton.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the BleLocationPermissionActivity launch; on RESULT_OK the scan restarts
        // and the guide dialog is closed.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                startBleScan();
                if (permissionDialog != null) permissionDialog.dismiss();
            }

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scanning);

        DoorLockManager.stopBleScan();

        // appContext is set before initViews and before the code that uses it: openFindLock,
        // ensureLocationPermission and the geocoder.
        appContext = this;
        initViews();
        super.setTransparentStatusBar();

        setGuideText();

        // This first scan skips the Bluetooth and GPS checks in startBleScan; onResume, which
        // follows onCreate, runs startBleScan again once permission is confirmed.
        bleScanner = BleScanner.getInstance(this);
        bleScanner.startScan(10_000, scanCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty grantResults array counts as refusal, and refusal opens
            // BleLocationPermissionActivity instead of asking again.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBleScan();
            } else {
                openLocationPermissionActivity();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a code geocoded earlier is replaced by the network default
        // until a new fix is geocoded.
        setDefaultCountryCode();

        if (ensureLocationPermission()) {
            startLocationUpdates();
            startBleScan();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Scan and location work both stop whenever the screen is hidden, and onResume starts them
        // again.
        stopBleScan();
        stopLocationUpdates();
    }


    public final void showSearchingState() {
        titleView.setText(R.string.register_lock_scanning_title_01);
        canTakeUpView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        scanAgainButton.setVisibility(View.INVISIBLE);
    }

    public final void stopBleScan() {
        bleScanner.stopScan2();
    }


    /**
     * 위치 정보로부터 나라 코드를 획득
     */
    public final void getCountryCdoe(Location location) {

        // The geocoder asks for at most 1 address. The first address with a non-empty country code
        // gives the result, and an IOException or no match yields null, which
        // onCountryCodeReceived then ignores.
        @SuppressLint("StaticFieldLeak")
        BackgroundTask<String, String> backgrounTask = new BackgroundTask<String, String>() {
            public final float latitude = (float) location.getLatitude();
            public final float longitude = (float) location.getLongitude();
            public List<Address> list = null;
            public Geocoder geocoder = new Geocoder(appContext);
            public String countryCode = null;

            @Override
            public void onPreExecute() {

            }

            @Override
            public String doInBackground(String params) {
                try {

                    list = geocoder.getFromLocation(latitude, longitude, 1);

                    if (list != null)
                    for (Address address : list) {
                        if (address.getCountryCode() != null && !address.getCountryCode().equals("")) {
                            countryCode = address.getCountryCode();
                            break;
                        }


                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return countryCode;
            }

            @Override
            public void onPostExecute(String data) {
                countryCodeListener.onCountryCode(data);
            }

        };

        // The "" argument is never read by doInBackground.
        backgrounTask.execute("");
    }

    public final void setDefaultCountryCode() {
        // Falls back to AppUtils.getCountryCode when the network country code is null or empty;
        // the chosen value is stored without a further check.
        String dialCountryCode = AppUtils.getNetworkCountryCode(this);
        if (dialCountryCode == null || dialCountryCode.equals(""))
            dialCountryCode = AppUtils.getCountryCode(this);

        CountryCodeProvider.getInstance(this).setCountryCode(dialCountryCode);
    }

    /**
     * Applies the same strong word to tv_textView2 that the registration screen bolds in its guide
     * text.
     */
    public final void setGuideText() {
        TextView guideTextView = findViewById(R.id.tv_textView2);
        String strongWord = getString(R.string.register_lock_guide_03_strong_word);

        applyBoldSpan(guideTextView, strongWord);

    }


    /**
     * Posting through runOnUiThread lets scan or location callbacks call this from any thread.
     */
    public final void showToast(ToastIcon toastIcon, String msg) {
        View forView = findViewById(R.id.layout_coordinator);
        runOnUiThread(() -> showMessage(forView, toastIcon, msg));
    }


    /**
     * Bolds only the first occurrence of strongWord, which must appear in the current text. For
     * "Scan now" and "now", the span covers indices 5 to 8.
     */
    public final void applyBoldSpan(TextView textView, String strongWord) {
        String fullText = textView.getText().toString();
        int startIndex = fullText.indexOf(strongWord);
        int endIndex = startIndex + strongWord.length();

        SpannableString spannableString = new SpannableString(fullText);
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldStyleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }


    /**
     * Single-method callback, so a method reference such as onCountryCodeReceived can take the
     * result of getCountryCdoe.
     */
    public interface CountryCodeListener {
        void onCountryCode(String countryCode);
    }
}

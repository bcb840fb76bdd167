/*
 * Lets the user place a location for a SmartEvsaToData on a map and set its duration, then returns
 * the updated object to the caller. onCreate reads the data and derives homeLatLng, with -1
 * meaning no saved position. onMapReady then creates the home marker and starts a location lookup,
 * which draws the markers and an accuracy circle. Dragging the map clears it and disables Save
 * until the camera settles. Save takes the camera target, asks for a duration and opens an end
 * screen. When that screen returns OK, this screen returns smartKey as its result.
 */
package com.evsato.evsato.invite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import doorlock.model.OperationMode;
import doorlock.model.SmartEvsaToData;

import soup.neumorphism.NeumorphButton;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;

import app.ui.dialog.DurationPickerDialog;

import app.ui.util.AppUtils;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public class PickLocationActivity extends BaseActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraIdleListener {


    /**
     * Map zoom level used whenever the camera is moved to the home or device position.
     */
    public int zoom = 17;
    public GoogleMap map;
    public FusedLocationProviderClient fusedLocationClient;
    public LocationCallback locationCallback;
    public LocationRequest locationRequest;

    public LocationManager locationManager;
    public LocationListener
            locationListener;

    public final String tag = PickLocationActivity.class.getSimpleName();

    public LatLng homeLatLng;
    public LatLng currentLatLng;
    public MarkerOptions homeMarker;
    public MarkerOptions currentLocationMarker;

    public NeumorphButton saveButton;

    /**
     * Refers to the activity itself. It is used only to reach the application context for the
     * LocationManager.
     */
    public Context context = this;
    /**
     * Set when a user gesture starts moving the map and cleared in onCameraIdle, so that only the
     * first idle after a drag redraws the markers.
     */
    public boolean pendingCurrentLocation = false;

    /**
     * Compared with the camera-move reason. The value 1 equals
     * GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE, so it matches moves started by the
     * user dragging the map.
     */
    public static final int DURATION_CONFIRM = 1;

    /**
     * The object that is edited here and returned in onActivityResult. onSaveClicked reads it
     * without a null check.
     */
    public SmartEvsaToData smartKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_location);

        if (getIntent() != null) {
            // A missing extra falls back to (-1, -1). applyLocation tests the latitude against -1
            // to tell that case apart.
            smartKey = (SmartEvsaToData) getIntent().getSerializableExtra("smartEvsaToData");
            if( smartKey == null) {
                homeLatLng = new LatLng(-1, -1);

            }else {
                homeLatLng = new LatLng(smartKey.getLatitude(), smartKey.getLongitude());
            }
        }

        initViews();
        initMap();

        // On API 23 and later the status bar is drawn in ghostWhite with dark icons.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.ghostWhite));
        }

    }
    private void onBackClicked(View v){
        finish();
    }
    @SuppressLint("ClickableViewAccessibility")
    private boolean onSaveTouch(View v, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                saveButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                saveButton.setShadowElevation(6f);

                break;
            case MotionEvent.ACTION_DOWN:
                saveButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                saveButton.setShadowElevation(0f);
                break;
        }
        return false;
    }

    private void onSaveClicked(View v){

        // The saved position is the map camera's centre, not a marker position.
        double lat = map.getCameraPosition().target.latitude;
        double lon = map.getCameraPosition().target.longitude;

        currentLatLng = new LatLng(lat,lon);
        getString(R.string.seconds);

        String title = "";
        String msg = "";
        if(smartKey.getOperationMode() == OperationMode.SMART_OPEN) {
            title = getString(R.string.smart_open_set_duration);
            msg = getString(R.string.smart_open_set_duration_msg);
        }
        else{
            title= getString(R.string.magic_touch_set_duration);
            msg = getString(R.string.magic_touch_set_duration_msg);
        }
        // SMART_OPEN edits the open time; every other mode edits the wait time. The current value
        // seeds the picker.
        int duration = smartKey.getOperationMode() == OperationMode.SMART_OPEN ? smartKey.getOpenTime() : smartKey.getWaitTime();

        // Runs only once the user confirms a value. Only then are the coordinates and the duration
        // written into smartKey, and the end screen is opened.
        DurationPickerDialog dialogFragment = DurationPickerDialog.newInstance(title,msg,duration, (picker, newVal) -> {
            smartKey.setLatitude(currentLatLng.latitude);
            smartKey.setLongitude(currentLatLng.longitude);
            if(smartKey.getOperationMode() == OperationMode.SMART_OPEN) {
                smartKey.setOpenTime(newVal);
            }
            else{
                smartKey.setWaitTime(newVal);
            }

            openOnEndScreen();
        });
        dialogFragment.show(getSupportFragmentManager(),"setDurationDialogFragment" );


    }

    // Places the pending current-location marker at the map camera's target and re-enables saving.
    @Override
    public void onCameraIdle() {

        // The flag is cleared first. The moveCamera call below is not a gesture, so the idle
        // callback it may cause finds the flag false and does nothing.
        if(pendingCurrentLocation) {
            pendingCurrentLocation = false;
            double lat = map.getCameraPosition().target.latitude;
            double lon = map.getCameraPosition().target.longitude;

            updateMarker(lat, lon , "Current Location",  "(" + lat + "," + lon + ")");

            // drawAccuracyCircle clears the map and redraws the home marker at the same target, so
            // the current-location marker must be added again afterwards.
            drawAccuracyCircle(150);


            // currentLocationMarker is null until the first applyLocation has run.
            if (currentLocationMarker != null) {
                map.addMarker(currentLocationMarker);
            }
            map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));

            saveButton.setEnabled(true);
            styleEnabledButton(saveButton);
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the end screen, started with request code 100, returns smartKey to
        // this screen's caller and closes this screen. Other results leave it open.
        if(resultCode == RESULT_OK){
            Intent _intent = new Intent();
            _intent.putExtra("smartEvsaToData", smartKey);
            setResult(RESULT_OK, _intent);
            finish();
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        TextView tvLocationMsg = findViewById(R.id.tv_pick_location_msg);
        highlightSubstring(tvLocationMsg, getString(R.string.invite_family_pick_location_msg_red));

        TextView tvPickLocationTitle = findViewById(R.id.tv_pick_location_title);
        applyFontToTextView(tvPickLocationTitle);

        TextView btnBack = findViewById(R.id.btn_back);

        saveButton = findViewById(R.id.btn_save_location);
        applyFontToNeumorphButton(saveButton);


        btnBack.setOnClickListener(v -> onBackClicked(v));
        saveButton.setOnTouchListener((v,event) -> onSaveTouch(v,event));
        saveButton.setOnClickListener(v -> onSaveClicked(v));



    }
    public final void styleDisabledButton(NeumorphButton button){
        button.setBackgroundColor(getResources().getColor(R.color.middleGray80));
        button.setShadowColorDark(getResources().getColor(R.color.backgroundFair));
        button.setShadowColorLight(getResources().getColor(R.color.backgroundFair));
        button.setTextColor(getResources().getColor(R.color.middleGray));
        button.setShadowElevation(0f);

    }
    public final void styleEnabledButton(NeumorphButton button){
        button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
        button.setShadowColorDark(getResources().getColor(R.color.buttonshadow));
        button.setShadowColorLight(getResources().getColor(R.color.ghostWhite));
        button.setTextColor(getResources().getColor(R.color.ghostWhite));
        button.setShadowElevation(6f);
    }

    public void initMap(){
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs asynchronously once the map exists, and every location step starts from
        // there.
        mapFragment.getMapAsync(this);


    }

    /**
     * Gets the device position in one of two ways. If a last known fix exists it is used directly.
     * Otherwise the fused provider and the legacy LocationManager are both started, and whichever
     * reports a location first stops both. Without the fine location permission on API 23 and
     * later it returns without doing anything.
     */
    @SuppressWarnings({"MissingPermission"})
    public final void requestCurrentLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                return;
            }

        }

        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Legacy provider listener. It handles the first non-null fix and then removes itself and
        // the fused callback.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    handleLocation(PickLocationActivity.this, location);
                    locationManager.removeUpdates(locationListener);
                    fusedLocationClient.removeLocationUpdates(locationCallback);
                    getLogTag(PickLocationActivity.this);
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

        // Turns on the map's own location layer while the lookup runs. The completion listener
        // below turns it off again.
        map.setMyLocationEnabled(true);
        map.getUiSettings().setCompassEnabled(false);


        locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Fused updates are requested every 60 seconds, but the callback removes itself after the
        // first fix.
        locationRequest.setInterval(60 * 1000);

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(PickLocationActivity.this);


        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                // Only the first reported location is considered.
                Iterator<Location> iterator = locationResult.getLocations().iterator();
                if (iterator.hasNext()) {
                    Location location = iterator.next();
                    if (location != null) {
                        handleLocation(PickLocationActivity.this, location);

                        // Both sources are stopped so that a later fix from the other one does not
                        // redraw the markers.
                        fusedLocationClient.removeLocationUpdates(locationCallback);
                        locationManager.removeUpdates(locationListener);
                        getLogTag(PickLocationActivity.this);
                    }
                }

            }


        };

        // Use the last known location if there is one, otherwise request fresh updates.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {


            @Override
            public void onComplete(@NonNull Task<Location> task) {
                // A null result means there is no cached fix, so fresh updates are requested
                // instead.
                Location location = task.getResult();
                if (location == null) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // Fused updates are delivered on the main looper, so the callback can touch
                    // the map directly.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
                    // The legacy listeners are registered only when GPS is enabled. In that case
                    // they listen to both the GPS and the network providers.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.ACCESS_FINE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getApplicationContext(),
                                Manifest.permission.ACCESS_COARSE_LOCATION)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        long minTimeToUpdate = 1000;
                        float minDistanceToUpdate = 1;
                        // Updates come at most once per 1000 ms and 1 m of movement. Only the
                        // first one is used.
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTimeToUpdate, minDistanceToUpdate, locationListener);
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTimeToUpdate, minDistanceToUpdate, locationListener);


                    }
                } else {
                    handleLocation(PickLocationActivity.this, location);
                }
                // Runs after either branch, but not after the permission early returns above.
                getMap(PickLocationActivity.this).setMyLocationEnabled(false);

            }
        });

    }

    /**
     * Draws a circle of the given radius in metres around the camera target. map.clear() removes
     * every overlay, so the home marker is redrawn at that target after it.
     */
    public final void drawAccuracyCircle(int accuracy){

        double lat = map.getCameraPosition().target.latitude;
        double lon = map.getCameraPosition().target.longitude;

        CircleOptions circleOptions = new CircleOptions()
                .center(new LatLng(lat, lon))
                .strokeWidth(4)
                .strokeColor(Color.parseColor("#1A2281E3"))
                .fillColor(Color.parseColor("#1A2281E3"))
                .radius(accuracy);

        map.clear();
        // The first commit passed lon twice here (a slip); the marker takes lat, lon.
        updateMarker(lat, lon,  "", "");
        map.addCircle(circleOptions);
    }


    /**
     * This and the two static helpers below give the anonymous location callbacks access to the
     * activity.
     */
    public static void handleLocation(PickLocationActivity homeLocationActivity, Location location) {
        homeLocationActivity.applyLocation(location);
    }


    public static String getLogTag(PickLocationActivity homeLocationActivity) {
        return homeLocationActivity.tag;
    }

    public static GoogleMap getMap(PickLocationActivity homeLocationActivity) {
        return homeLocationActivity.map;

    }

    public final void requestLocation() {
        requestCurrentLocation();
    }

    /**
     * Called once per lookup with the first fix. The camera is moved before drawAccuracyCircle,
     * because that method centres the circle and the home marker on the camera target.
     */
    public final void applyLocation(Location location) {

        // Without a saved home position the home marker follows the device location.
        if(homeLatLng.latitude == -1){
            updateMarker(location.getLatitude(), location.getLongitude(), "Home",  "(" + location.getLatitude() + "," + location.getLongitude() + ")");

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));

        }
        else {
            updateMarker(homeLatLng.latitude, homeLatLng.longitude, "Home", "(" + homeLatLng.latitude + "," + homeLatLng.longitude + ")");

            map.moveCamera(CameraUpdateFactory.newLatLngZoom(homeLatLng, zoom));

        }

        // The radius is a fixed 150 m; the fix's own accuracy is not used.
        drawAccuracyCircle(150);

        // The device position gets its own marker. It is added after the circle, because
        // drawAccuracyCircle clears the map.
        currentLocationMarker = new MarkerOptions();
        currentLocationMarker.position(new LatLng(location.getLatitude(), location.getLongitude()));
        currentLocationMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_current_location_marker));
        currentLocationMarker.title("Current Location");
        currentLocationMarker.snippet("(" + location.getLatitude() + "," + location.getLongitude() + ")");

        map.addMarker(currentLocationMarker);


    }

    /**
     * Reuses the single homeMarker options object, created in onMapReady, and adds a new draggable
     * marker on each call. Callers clear the map when only one home marker should show.
     */
    public final void updateMarker(double lat, double lon, String title, String snippet) {
        homeMarker.position(new LatLng(lat, lon));
        homeMarker.title(title);
        homeMarker.snippet(snippet);
        homeMarker.draggable(true);
        map.addMarker(homeMarker);
    }
    /**
     * Picks the end screen from the operation mode. Request code 100 is not checked in
     * onActivityResult.
     */
    public void openOnEndScreen(){
        Intent toOnEnd ;
        if(smartKey.getOperationMode() == OperationMode.SMART_OPEN) {
            toOnEnd = new Intent(this, SmartOpenOnEndActivity.class);
        }else {
            toOnEnd = new Intent(this, MagicTouchOnEndActivity.class);
        }
        startActivityForResult(toOnEnd, 100);
    }

    /**
     * Same span logic as a bold helper, but it colours the first occurrence of highlightString
     * red. The text must contain it, otherwise the start index is -1.
     */
    public final void highlightSubstring(TextView textView, String highlightString) {
        CharSequence textViewText = textView.getText();
        String stringToBold = textViewText.toString();
        int startingIndex = stringToBold.indexOf(highlightString);
        int endingIndex = startingIndex + highlightString.length();
        final SpannableString spannableString = new SpannableString(stringToBold);
        final ForegroundColorSpan boldSpan = new ForegroundColorSpan(AppUtils.getColorCompat(this,R.color.johnRed));
        spannableString.setSpan(boldSpan, startingIndex, endingIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

    }

    // Clears the map and disables saving until the next camera callback places the marker again.
    @Override
    public void onCameraMoveStarted(int requestCode) {
        // Only user drags clear the map and disable Save. Programmatic moves from moveCamera
        // report a different reason and are ignored here.
        if(requestCode == DURATION_CONFIRM) {
            map.clear();
            pendingCurrentLocation = true;
            saveButton.setEnabled(false);
            styleDisabledButton(saveButton);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // fusedLocationClient is null until requestCurrentLocation has run. Only the fused updates
        // are stopped here.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    @Override
    public void onMapReady(GoogleMap panoramaHandler) {
        // The map is stored before anything else, because every marker, circle and camera call
        // uses this field.
        this.map = panoramaHandler;
        map.setOnCameraMoveStartedListener(this);
        map.setOnCameraIdleListener(this);
        // Created before requestLocation, because applyLocation and updateMarker write into this
        // object.
        homeMarker = new MarkerOptions();
        homeMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_home_location_marker));

        requestLocation();

    }
}

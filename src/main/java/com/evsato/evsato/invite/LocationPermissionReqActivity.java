/*
 * Asks the user to grant location access and sends them to system settings to do it. The screen
 * closes itself with RESULT_OK once hasLocationPermission reports the required set granted. The
 * button only opens the app's settings page; the check happens in onResume, so it runs on first
 * display and again each time the user returns from settings. The back control finishes with
 * RESULT_CANCELED instead. hasLocationPermission is static and needs only a Context.
 */
package com.evsato.evsato.invite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

import soup.neumorphism.NeumorphButton;

import androidx.core.content.ContextCompat;

public class LocationPermissionReqActivity extends BaseActivity {

    public final String tag = LocationPermissionReqActivity.class.getSimpleName();

    //===============================================================================================
    //                                 Life Cycle
    //===============================================================================================

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location_permission_req);
        setTransparentStatusBar();

        // Bolds the localized highlight phrase inside the message the layout already set. The
        // phrase must occur in that text.
        makeSubstringBold((TextView) findViewById(R.id.tv_permissionMsgView), getString(R.string.invite_family_location_permission_msg_bold));

        // tv_backBtn acts as back, closing with RESULT_CANCELED.
        TextView top_title = findViewById(R.id.tv_backBtn);
        top_title.setOnClickListener(this::onBackClick);

        TextView topTitleView = findViewById(R.id.tv_top_title);
        applyFontToTextView(topTitleView);

        NeumorphButton alwaysAllowButton = findViewById(R.id.btn_alwaysAllow);
        applyFontToNeumorphButton(alwaysAllowButton);

        // Gives pressed-state feedback only. Returning false lets the click listener open
        // settings.
        alwaysAllowButton.setOnTouchListener((view, event) -> {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    alwaysAllowButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                    alwaysAllowButton.setShadowElevation(0f);
                    break;
                case MotionEvent.ACTION_UP:
                    alwaysAllowButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                    alwaysAllowButton.setShadowElevation(6f);
                    break;
                default:
                    break;
            }
            return false;
        });
        alwaysAllowButton.setOnClickListener(this::onAlwaysAllowClick);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check permission
        if(hasLocationPermission(this)){
            setResult(Activity.RESULT_OK);
            finish();
        }

    }

    //===============================================================================================
    //                                     Set Up Functions
    //===============================================================================================

    public static boolean hasLocationPermission(Context context){
        // Check location permission
        boolean hasPermission;
        // The rule depends on the API level. Below API 23 runtime permissions do not apply, so the
        // result is true. API 23 to 28 need only fine location. API 29 and later need fine
        // location, background location and activity recognition, checked in turn; the first
        // missing one returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasPermission = (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
            if(!hasPermission){
                return false;
            } else {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                    hasPermission = (ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED);
                    if(!hasPermission){
                        return false;
                    } else {
                        // Check ACTIVITY_RECOGNITION Permission
                        hasPermission = (ContextCompat.checkSelfPermission(context,
                                Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED);
                        if(!hasPermission){
                            return false;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    // opens the app settings so the permission can be set manually
    public final void openAppSettings() {
        // Opens this app's details page in system settings. If that intent cannot be started, it
        // falls back to the general applications list. NEW_TASK starts settings in its own task.
        try {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(Uri.parse("package:" + getApplication().getPackageName())));
        } catch( Exception e ) {
            startActivity(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }

    /**
     * Bolds only the first occurrence of targetString within the view's current text. Example: the
     * text "Allow all the time" with target "all the time" gives start 6 and end 18. If the target
     * is absent, indexOf yields -1 and setSpan rejects the range with an exception, so callers
     * must pass a phrase that is present in the text.
     */
    public final void makeSubstringBold(TextView view, String targetString) {
        String fullText = view.getText().toString();
        int startIndex = fullText.indexOf(targetString);
        int endIndex = startIndex + targetString.length();
        SpannableString s = new SpannableString(fullText);
        s.setSpan(new StyleSpan(Typeface.BOLD),
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
    }


    //===============================================================================================
    //                                     Click Listeners
    //===============================================================================================

    private void onBackClick(View view){
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void onAlwaysAllowClick(View view){
        openAppSettings();
    }


    //===============================================================================================
    //                                 Activity For Result
    //===============================================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only defers to the base class. The settings page is started without a request code, so
        // returning from it is noticed in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}

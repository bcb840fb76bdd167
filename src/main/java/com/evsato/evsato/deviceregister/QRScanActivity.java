/*
 * Runs a two-page pager, with an intro page followed by a QR scanning page (QRScanFragment). Back
 * steps to the previous page, or finishes on the first page, and next steps forward. Selecting the
 * scan page hides next and checks the camera permission, showing a PermissionDialog when it is
 * missing. Allow asks the system for the permission. A grant jumps to the last page and resumes
 * the scanner, while a denial opens QRScanCameraPermissionActivity with scanData. The fragment
 * reports its work through progressCallback, which shows an overlay and disables back and swiping
 * while it is visible. A row of dots marks the current page.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.jalretec.TabPagerAdapter;

import app.ui.dialog.PermissionDialog;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.view.ViewPagerCustom;

import intro.IntroFragment;

import soup.neumorphism.NeumorphButton;

import scan.ScanData;

public class QRScanActivity extends BaseActivity {
    public final String tag = QRScanActivity.class.getSimpleName();

    public ViewPagerCustom viewPager;
    public TextView backButton;
    public NeumorphButton nextButton;
    public PermissionDialog permissionDialog;
    public TabPagerAdapter pagerAdapter;

    /**
     * The same code is passed to requestPermissions and checked in onRequestPermissionsResult to
     * match the reply to the request.
     */
    public int permissionRequestCode = 100;
    public RelativeLayout progressLayout;

    public ScanData scanData;

    public LinearLayout pageDotLayout;
    /**
     * Holds one dot per page and is built only when the adapter has more than one page;
     * onPageSelected indexes it by position.
     */
    public ImageView[] pageDots;
    public int pageCount;

    /**
     * Handed to QRScanFragment so that it can show or hide this activity's progress overlay.
     */
    public interface ProgressCallback {
        void onProgressChanged(boolean visible);
    }

    /**
     * Delegates to notifyProgressChanged, which posts the work to the UI thread, so the fragment
     * can call it from any thread.
     */
    public ProgressCallback progressCallback = (visible) -> {
        notifyProgressChanged(visible);
    };

    /**
     * On page 0 the activity finishes; on any later page it goes back one page, for example from
     * page 1 to page 0.
     */
    private void onBackClicked(View v) {
        int currentPos = viewPager.getCurrentItem();
        if (currentPos == 0) {
            finish();
        }else {
            viewPager.setCurrentItem(currentPos-1);
        }
    }

    /**
     * Same pressed look as the other green buttons; returning false lets onNextClick still run.
     */
    private boolean onNextTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                nextButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP :
                nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                nextButton.setShadowElevation(6);
                break;
        }
        return false;
    }

    /**
     * The next button is hidden on page 1 (see onPageSelected), so in practice this moves from the
     * intro page to the scan page.
     */
    private void onNextClick(View v) {
        int currentPos = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPos+1);
    }


    /**
     * Disabling back and swiping keeps the user on the scan page while the fragment is working.
     */
    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
        backButton.setEnabled(false);
        viewPager.setPagingEnable(false);
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.INVISIBLE);
        backButton.setEnabled(true);
        viewPager.setPagingEnable(true);
    }

    private void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            runOnUiThread(() -> showProgress());
        }else {
            runOnUiThread(() -> hideProgress());
        }
    }

    /**
     * Posts to the UI thread, and setProgressVisible posts once more, so showProgress and
     * hideProgress always touch the views on the UI thread.
     */
    private void notifyProgressChanged(boolean visible) {
        runOnUiThread(() -> setProgressVisible(visible));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupViews() {
        pageDotLayout = findViewById(R.id.page_dot_layout);
        setupViewPager();

        backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener((View v) -> onBackClicked(v));

        nextButton = findViewById(R.id.btn_next);
        applyFontToNeumorphButton(nextButton);
        nextButton.setOnTouchListener((View v, MotionEvent event) -> onNextTouch(v, event));
        nextButton.setOnClickListener((View v) -> onNextClick(v));

        progressLayout = findViewById(R.id.progress_layout);
    }

    /**
     * Returns true when the permission is granted, or below API 23 where it is granted at install
     * time. Otherwise it shows the permission dialog and returns false.
     */
    public boolean checkCameraPermission(){
        boolean ret = true;
        if(Build.VERSION.SDK_INT >= 23){
            int cameracheck = checkSelfPermission( Manifest.permission.CAMERA);
            //퍼미션 없을 때
            if(cameracheck != PackageManager.PERMISSION_GRANTED){
                showPermissionDialog();
                ret = false;
            }
        }
        return ret;
    }

    private void onPermissionAllowClicked(View v) {
        // The dialog stays open here; onRequestPermissionsResult closes it when the permission is
        // granted.
        requestCameraPermission();
    }

    private void onPermissionDenyClicked(View v) {
        // Sends the user to the explanation screen, passing scanData along, and closes the dialog.
        openPermissionActivity();
        permissionDialog.dismiss();
    }

    public final void showPermissionDialog() {
        permissionDialog = PermissionDialog.newInstance(
                getString(R.string.register_lock_qr_dialog_camera_permission_title),
                getString(R.string.register_lock_qr_dialog_camera_permission_description),
                (View v) -> onPermissionAllowClicked(v),
                (View v) -> onPermissionDenyClicked(v)
        );
        permissionDialog.show(getSupportFragmentManager(), "permissionDialogFragment");
    }

    public final void openPermissionActivity() {
        Intent intent = new Intent(this, QRScanCameraPermissionActivity.class);
        intent.putExtra("scanData", scanData);
        startActivity(intent);
    }

    public final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // The reply arrives in onRequestPermissionsResult with permissionRequestCode. Below
            // API 23 nothing is requested.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without the extra, scanData stays null and is passed to QRScanFragment as null.
            if (intent.getSerializableExtra("scanData") != null) {
                this.scanData = (ScanData) intent.getSerializableExtra("scanData");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscan);

        // Must run before setupViews, because setupViewPager passes scanData into the
        // QRScanFragment constructor.
        readIntentExtras();
        setupViews();

        setTransparentStatusBar();
    }

    @Override
    public void onDestroy() {
        // permissionDialog is set only after the dialog has been shown once, so this check covers
        // the case where it never appeared.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }

        dismissProgressDialog();
        progressLayout.setVisibility(View.INVISIBLE);

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty result array, as when the request is cancelled, is treated like a denial
            // and opens the permission screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionDialog.dismiss();
                // With two pages this is index 1, the scan page. The cast below depends on the
                // last page being the QRScanFragment added in setupViewPager.
                viewPager.setCurrentItem(pagerAdapter.getCount()-1);

                QRScanFragment fragment = (QRScanFragment)pagerAdapter.getItem(viewPager.getCurrentItem());
                fragment.resumeScanner();
            }else {
                openPermissionActivity();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setupViewPager() {
        viewPager = (ViewPagerCustom)findViewById(R.id.door_register_qr_scan_view_pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPagingEnable(true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //페이지 스크롤이 멈추었을 때, 해당 페이지가 선택되었을 때...

                if (position == 1) {
                    nextButton.setVisibility(View.INVISIBLE);
                    checkCameraPermission();

                }else {
                    nextButton.setVisibility(View.VISIBLE);
                }

                // The guard matches the one in setupViewPager, so pageDots exists whenever it is
                // indexed here. All dots are reset, then the dot at the selected position is
                // highlighted.
                if(pagerAdapter.getCount() > 1){
                    for(int i=0; i<pageCount; i++){
                        pageDots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.no_select_item_dot));
                    }
                    pageDots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_item_dot));
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        String msg = "setViewPager regGroupUid : " + cachedValue;

        IntroFragment fragment1 = new IntroFragment();
        // The fragment receives the scan data, the progress callback and cachedValue from the base
        // activity.
        QRScanFragment fragment2 = new QRScanFragment(scanData, progressCallback, cachedValue);

        pagerAdapter.addFragment(fragment1);
        pagerAdapter.addFragment(fragment2);
        // Tells the pager about the two added pages, so getCount returns 2 for the dot setup
        // below.
        pagerAdapter.notifyDataSetChanged();

        // Old dots are removed so that a repeated call does not duplicate them.
        pageDotLayout.removeAllViews();
        if(pagerAdapter.getCount() > 1){ //페이지가 2개 이상일때만 점 표시
            pageCount = pagerAdapter.getCount();
            pageDots = new ImageView[pageCount];

            for (int i=0; i<pageCount; i++){
                pageDots[i] = new ImageView(this.getApplicationContext());
                pageDots[i].setImageDrawable(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.no_select_item_dot));

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 10 on each side, so two dots end up 20 px apart.
                layoutParams.setMargins(10, 0, 10, 0);
                pageDotLayout.addView(pageDots[i], layoutParams);
            }
            // The pager starts at page 0, so the first dot is highlighted at the start.
            pageDots[0].setImageDrawable(ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.selected_item_dot));
        }
    }
}

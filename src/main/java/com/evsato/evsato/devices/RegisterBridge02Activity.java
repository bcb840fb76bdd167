/*
 * Takes the user through the steps before Wi-Fi bridge scanning. A ViewPager holds two guide
 * pages, plus a third Bluetooth-off page that is added only when Bluetooth is disabled at setup.
 * setupPager builds the adapter, a page-change listener and a row of indicator dots. The listener
 * rewrites the title, the two descriptions and the Next label for the selected page and moves the
 * lit dot. Next advances one page at a time until the last page, where it asks the system to turn
 * on Bluetooth or opens ScanningBridgeActivity. A RESULT_OK answer to the Bluetooth request also
 * opens scanning.
 */
package com.evsato.evsato.devices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.lock.connected.BeforeRegisterBridge01Fragment;
import app.lock.connected.BeforeRegisterBridge02Fragment;
import app.lock.connected.BeforeRegisterBridge03Fragment;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.RegisterLockActivity;

import app.jalretec.TabPagerAdapter;

import androidx.annotation.Nullable;

import soup.neumorphism.NeumorphButton;

import app.ui.util.AppUtils;

import androidx.core.content.ContextCompat;

public class RegisterBridge02Activity extends BaseActivity {

    public final String logTag = RegisterLockActivity.class.getSimpleName();

    public ViewPager viewPager;

    public TabPagerAdapter pagerAdapter;

    public LinearLayout pageDotLayout;
    /**
     * pageCount and dots are set only when the adapter has more than one page, and the page
     * listener reads them only under the same check.
     */
    public int pageCount;
    public ImageView[] dots;

    public TextView description1Text, description2Text, titleText;
    public NeumorphButton nextButton;

    /**
     * Request code sent with the Bluetooth enable intent and matched again in onActivityResult.
     */
    public final int bluetoothRequestCode = 100;

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {
        this.pageDotLayout = (LinearLayout) findViewById(R.id.page_dot_layout);
        setupPager();

        // 메인 제목의 폰트를 적용
        this.titleText = findViewById(R.id.tv_top_title);
        applyFontToTextView(this.titleText);

        this.description1Text = findViewById(R.id.tv_before_register_1);
        this.description2Text = findViewById(R.id.tv_before_register_2);

        TextView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(
                v -> onBackClick(v)
        );

        this.nextButton = findViewById(R.id.btn_next_bridge_registration_02);
        applyFontToNeumorphButton(this.nextButton);
        nextButton.setOnTouchListener(
                (v, event) -> onNextTouch(v,event)
        );
        nextButton.setOnClickListener(
                v -> onNextClick(v)
        );
    }

    /**
     * Back steps to the previous page only from the last page, and from any earlier page it closes
     * the screen. With three pages, back on page 1 finishes rather than returning to page 0. With
     * two pages, back on page 1 goes to page 0.
     */
    private void onBackClick(View view){
        int activePage = viewPager.getCurrentItem();
        if(activePage == pagerAdapter.getCount() - 1) {
            viewPager.setCurrentItem(activePage - 1);
        } else {
            finish();
        }
    }

    private boolean onNextTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.nextButton.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                this.nextButton.setShadowElevation(0);
                break;
            case MotionEvent.ACTION_UP:
                this.nextButton.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                this.nextButton.setShadowElevation(6);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still fires after the
        // restyling.
        return false;
    }

    /**
     * Example with Bluetooth off: there are three pages, so Next moves from 0 to 1 to 2, and on
     * page 2 it requests Bluetooth instead of moving. With Bluetooth on there are two pages, and
     * Next on page 1 opens scanning directly. The Bluetooth state is checked again at click time.
     */
    private void onNextClick(View view){
        int activePage = viewPager.getCurrentItem();
        if(activePage == pagerAdapter.getCount() - 1) {
            if(AppUtils.isBluetoothDisabled()){
                requestBluetoothEnable();
            }else{
                openScanning();
            }
        } else {
            viewPager.setCurrentItem(activePage + 1);
        }
    }

    public final void openScanning(){
        Intent intent = new Intent(this, ScanningBridgeActivity.class);
        startActivity(intent);
    }

    public final void setupPager() {
        viewPager = findViewById(R.id.view_pager_before_registering_wifi_bridge);

        // The fragments are added after the adapter is attached, so notifyDataSetChanged is called
        // once they are all in.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 exists only when the Bluetooth-off fragment was added. That page
                // switches the texts to the turn-on-Bluetooth prompt and empties the first
                // description.
                if (position == 2) {
                    titleText.setText(getString(R.string.device_bridge_add_title_ble_off));
                    nextButton.setText(getString(R.string.device_bridge_add_btn_turn_on_bluetooth));
                    description1Text.setText("");
                    description2Text.setText(getString(R.string.register_lock_guide_ble_off_description));
                } else if (position == 0) {
                    titleText.setText(getString(R.string.devices_wifi_bridge_guid_title));
                    nextButton.setText(getString(R.string.device_bridge_add_btn_next));
                    description1Text.setText(getString(R.string.devices_wifi_bridge_guid01_description_01));
                    description2Text.setText(getString(R.string.devices_wifi_bridge_guid01_description_02));
                }else{
                    titleText.setText(getString(R.string.devices_wifi_bridge_guid_title));
                    nextButton.setText(getString(R.string.device_bridge_add_btn_next));
                    description1Text.setText(getString(R.string.devices_wifi_bridge_guid02_description_01));
                    description2Text.setText(getString(R.string.devices_wifi_bridge_guid02_description_02));
                }
                // Every dot is reset to dark and then the dot at the selected position is lit, so
                // exactly one dot is highlighted.
                if (pagerAdapter.getCount() > 1) {
                    for (int i = 0; i < pageCount; i++) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_dark_second_page));
                    }
                    dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_light_second_page));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        BeforeRegisterBridge01Fragment register01Fragment = new BeforeRegisterBridge01Fragment();
        BeforeRegisterBridge02Fragment register02Fragment = new BeforeRegisterBridge02Fragment();
        BeforeRegisterBridge03Fragment register03Fragment = new BeforeRegisterBridge03Fragment();

        pagerAdapter.addFragment(register01Fragment);
        pagerAdapter.addFragment(register02Fragment);
        // Bluetooth state is read once here, so the page count is fixed at 2 or 3 for the life of
        // this pager.
        if(AppUtils.isBluetoothDisabled()){
            pagerAdapter.addFragment(register03Fragment);
        }
        pagerAdapter.notifyDataSetChanged();

        // Clearing first stops old dots from piling up if the pager is built again.
        pageDotLayout.removeAllViews();

        // With a single page no dots are drawn and the dots field is never assigned.
        if (pagerAdapter.getCount() > 1) {
            pageCount = pagerAdapter.getCount();
            dots = new ImageView[pageCount];

            for (int i = 0; i < pageCount; i++) {
                dots[i] = new ImageView(getApplicationContext());
                dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_dark_second_page));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels, 10 on each side, so neighbouring dots sit 20 pixels
                // apart.
                params.setMargins(10, 0, 10, 0);

                pageDotLayout.addView(dots[i], params);
            }
            // The first dot starts lit to match the pager opening on page 0.
            dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.dot_light_second_page));
        }
    }

    public final void requestBluetoothEnable() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth. The method then returns
        // quietly, and Next on the last page has no visible effect.
        if (mBluetoothAdapter == null) {
            return;
        }

        if (!mBluetoothAdapter.isEnabled()) {
            Intent intent = new Intent(mBluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The system shows its own enable prompt, and the user's answer comes back through
            // onActivityResult with this request code.
            startActivityForResult(intent, bluetoothRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted request goes on to scanning, and a refusal leaves the user on the
        // Bluetooth page.
        if (requestCode == bluetoothRequestCode && resultCode == Activity.RESULT_OK) {
            openScanning();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_bridge02);
        initViews();
        setTransparentStatusBar();
    }
}

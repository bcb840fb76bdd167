/*
 * Shows the guest home screen, where two bottom menu labels switch a frame between a door-control
 * fragment and a profile fragment. onCreate first turns on guest mode in the shared
 * CountryCodeProvider, which SplashActivity reads to pick its guest-only path. It then binds the
 * menu labels in initView, so they exist before initData shows the door-control fragment and
 * highlights its label. Every menu tap goes through mOnClickListener, which restyles both labels
 * with updateMenuState and then replaces the frame contents.
 */
package com.evsato.evsato;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.doorlock.card.GuestDoorControlFragment;
import app.doorlock.card.GuestProfileFragment;
import font.FontLoader;
import prefs.CountryCodeProvider;

public class MainGuestActivity extends BaseActivity {

    public final String TAG3 = MainGuestActivity.class.getSimpleName();

    public TextView mBtnDoorControl;
    public TextView mBtnProfile;

    public GuestDoorControlFragment mDoorControlFragment;
    public GuestProfileFragment mProfileFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_main);
        // SplashActivity checks this flag after loading door locks and Wi-Fi bridges to choose the
        // guest-only flow over opening a home screen.
        CountryCodeProvider.getInstance(this).setGuestMode(true);
        // initView must run before initData, because updateMenuState dereferences mBtnDoorControl
        // and mBtnProfile and would throw if they were still null.
        initView();
        setTransparentStatusBar();
        initData();
    }

    public final void initData(){
        mDoorControlFragment = GuestDoorControlFragment.newInstance();
        // One profile fragment is reused on every profile tap. Taps on door control build a new
        // GuestDoorControlFragment each time, so the instance from newInstance() only backs the
        // first display.
        mProfileFragment = new GuestProfileFragment();
        replaceFragment(mDoorControlFragment);
        updateMenuState(R.id.tv_menu_door_control);
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment);
        // The transaction is not added to the back stack, so Back leaves the activity instead of
        // returning to the previous tab.
        transaction.commit();
    }

    public View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The labels are restyled before the fragment swap, so the highlight follows the
            // tapped id even when the id matches neither case below.
            updateMenuState(v.getId());

            switch (v.getId()) {
                case R.id.layout_menu_door_control:
                case R.id.tv_menu_door_control:
                    replaceFragment(new GuestDoorControlFragment());
                    break;
                case R.id.layout_menu_profile:
                case R.id.tv_menu_profile:
                    replaceFragment(mProfileFragment);
                    break;
            }
        }
    };

    /**
     * Starts from the door-control-selected styling with plain icons, then adjusts per id. For
     * tv_menu_profile, door control gets ic_door_control and home_btn_style, while profile gets
     * ic_profile_choice and home_btn_choice_style. For an unknown id, both labels end up with
     * plain icons and home_btn_style.
     */
    public final void updateMenuState(final int viewId) {
        Drawable doorControlDrawable = FontLoader.getDrawable(getResources(), R.drawable.ic_door_control, null);
        Drawable profileDrawable = FontLoader.getDrawable(getResources(), R.drawable.ic_profile, null);

        int doorControlBtnStyle = R.style.home_btn_choice_style;
        int profileBtnStyle = R.style.home_btn_style;

        switch (viewId) {
            default:
                doorControlBtnStyle = R.style.home_btn_style;
                break;

            case R.id.layout_menu_door_control:
            case R.id.tv_menu_door_control:
                doorControlDrawable = FontLoader.getDrawable(getResources(), R.drawable.ic_door_control_choice, null);
                break;
            case R.id.layout_menu_profile:
            case R.id.tv_menu_profile:
                profileDrawable = FontLoader.getDrawable(getResources(), R.drawable.ic_profile_choice, null);
                doorControlBtnStyle = R.style.home_btn_style;
                profileBtnStyle = R.style.home_btn_choice_style;
                break;
        }

        // The icons go in the top slot, so each sits above its label text.
        mBtnDoorControl.setCompoundDrawablesWithIntrinsicBounds(null, doorControlDrawable, null, null);
        mBtnProfile.setCompoundDrawablesWithIntrinsicBounds(null, profileDrawable, null, null);

        mBtnDoorControl.setTextAppearance(this, doorControlBtnStyle);
        mBtnProfile.setTextAppearance(this, profileBtnStyle);

    }

    public final void initView(){

        mBtnDoorControl = (TextView) findViewById(R.id.tv_menu_door_control);
        mBtnProfile = (TextView) findViewById(R.id.tv_menu_profile);

        mBtnDoorControl.setOnClickListener(mOnClickListener);
        mBtnProfile.setOnClickListener(mOnClickListener);

    }

}

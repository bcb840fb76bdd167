/*
 * Shows the door locks of one selected group as swipeable pages, with a group picker list above
 * them and a feedback card below. onViewCreated picks the starting group: the group uid kept as
 * the push token, or else the first group. It then calls reloadDoors, which rebuilds the pages,
 * the page dots and currentItemIdx, connects the current door and refreshes the card. A page swipe
 * updates currentItemIdx, stores that page's door as the app settings, reconnects and refreshes
 * the card, and reloadDoors later reads those settings back to choose its starting page. The
 * card's buttons write per-door preferences through CountryCodeProvider, and some also report to
 * DoorApiClient; group renames go through a dialog, DoorApiClient and then DoorLockManager.
 */
package app.jalretec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.RegisterLockActivity;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.DoorLockManager;
import app.feedback.FeedbackResult;
import app.message.NamedMessages;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.RenameDeviceDialog;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;
import app.ui.util.InfoToast;
import app.ui.util.RecyclerViewHelper;
import app.ui.util.ViewAnimations;

import device.model.DeviceInfo;
import device.model.GroupInfo;

import doorlock.model.SmartEvsaToData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import prefs.CountryCodeProvider;

import soup.neumorphism.NeumorphCardView;

import font.FontLoader;

import androidx.core.content.ContextCompat;

/**
 * Fragment that owns the pager of JalreTecFragment pages and coordinates which door is connected
 * and which feedback card is shown.
 */
public class DoorControlFragment extends Fragment {

    /**
     * Set in onViewCreated; the feedback and empty-state methods look views up from it, so they
     * must not run before the view exists.
     */
    public View rootView;

    /**
     * Captured in onAttach and used for dialogs, drawables, animations and API clients.
     */
    public Context mContext;
    /**
     * Non-null only when the attaching context is an Activity; showToastIfAttached checks it
     * before showing any snackbar.
     */
    public Activity mActivity;
    public final String LOG_TAG = DoorControlFragment.class.getSimpleName();
    /**
     * Created in onViewCreated; updatePropertyName shows it before the rename request and hides it
     * in both callbacks.
     */
    public LoadingDialog loadingDialog;
    /**
     * Held so the rename success callback can dismiss the dialog once the server answers "ok".
     */
    public RenameDeviceDialog dialogFragment;

    /**
     * imgHomeIcoOver is the overlay that fadeOutHomeIco makes visible, fades out and hides again.
     */
    public ImageView imgHomeIco, imgHomeIcoOver;
    public PageViewPagerAdapter pageViewPagerAdapter;
    public ViewPager viewPager;
    /**
     * Index of the page treated as current; -1 until reloadDoors runs, after which it is 0 or the
     * index of the last door matching the stored settings.
     */
    public int currentItemIdx = -1;

    /**
     * True once the user has swiped to a page and false after a group pick; reloadDoors connects
     * directly only while it is false.
     */
    public boolean isPageSelect;
    public LinearLayout pageDotLayout;
    /**
     * One dot per page, built only when there are two or more pages; pageDotMaxCount holds the
     * array length used by onPageSelected.
     */
    public ImageView[] pageDots;
    public int pageDotMaxCount;

    /**
     * Only written by setSelectedDoorUid; no code here reads it.
     */
    public String selectedDoorUid;
    public TextView tvGroupSelect;
    public ConstraintLayout conLayoutGroupSelect;
    public RecyclerView propertyList;
    /**
     * Wraps the group list; its first click listener switches the group, and its second opens the
     * rename dialog.
     */
    public RecyclerViewHelper propertyAdapter;

    public DoorControlFragment() {
    }

    /**
     * Takes no arguments; all state is built later in onAttach and onViewCreated.
     */
    public static DoorControlFragment newInstance() {
        DoorControlFragment fragment = new DoorControlFragment();
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The context is kept for the fragment's lifetime, and the Activity is kept only when the
        // context is one.
        mContext = context;
        if (mContext instanceof Activity)
            mActivity = (Activity) mContext;

    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_door_control, container, false);
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Reconnects only when the application reports a return from the background, so an
        // ordinary resume does not start a new connection.
        if (BaseApplication.getInstance().isReturnedToForeground()) {
            connectCurrentDoor();
            new StringBuilder().append("onResume isReturnedForeground = ").append(BaseApplication.getInstance().isReturnedToForeground());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = view;
        // The loading dialog needs mContext, which onAttach set before this method ran.
        loadingDialog = new LoadingDialog(mContext);

        imgHomeIco = view.findViewById(R.id.img_home_ico);
        imgHomeIcoOver = view.findViewById(R.id.img_home_ico_img_over);

        tvGroupSelect = view.findViewById(R.id.tv_group_select);

        // Tapping the group label shows the group list, and tapping the surrounding layout at con1
        // hides it again.
        tvGroupSelect.setOnClickListener(view1 -> {

            propertyAdapter.setVisible(true);
        });

        conLayoutGroupSelect = view.findViewById(R.id.con1);

        conLayoutGroupSelect.setOnClickListener(view1 -> {
            propertyAdapter.setVisible(false);
        });

        View includeDoorEmpty = view.findViewById(R.id.include_door_empty);
        TextView tvDoorNameEmpty = includeDoorEmpty.findViewById(R.id.tv_door_name_view);
        // The title font depends on the UI language: one face for "en", another for "ko", and a
        // third for every other code.
        if(AppUtils.getLanguageCode(requireActivity()).equals("en")) {
            tvDoorNameEmpty.setTypeface(FontLoader.getFont(requireActivity(), R.font.bariol_bold_webfont));
        }else {
            if (AppUtils.getLanguageCode(requireActivity()).equals("ko")) {
                tvDoorNameEmpty.setTypeface(FontLoader.getFont(requireActivity(), R.font.nanum_square_round_bb));
            } else {
                tvDoorNameEmpty.setTypeface(FontLoader.getFont(requireActivity(), R.font.rounded_mgenplus_2p_bold));
            }
        }
        new StringBuilder().append("onViewCreated getDoorSize : ").append(DoorLockManager.getDoorLockCount());
        try {
            new StringBuilder().append("onViewCreated getGroupList Size : ").append(DoorLockManager.reloadGroups().size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The empty-state panel stays visible only when no door lock is stored; showFirstGroup can
        // reveal it again later.
        if(DoorLockManager.getDoorLockCount() > 0) {
            includeDoorEmpty.setVisibility(View.GONE);
        }

        //스마트키위 피드백
        NeumorphCardView smartFeatureFeedbackLayoutBg = view.findViewById(R.id.smart_feature_feedback_layout_bg);
        // The feedback card starts hidden; refreshSmartFeedbackDisplay decides later whether to
        // slide it in.
        smartFeatureFeedbackLayoutBg.setVisibility(View.GONE);

        isPageSelect = false;
        viewPager = view.findViewById(R.id.card_view_pager);

        // The adapter starts empty; reloadDoors fills it once the group is known.
        pageViewPagerAdapter = new PageViewPagerAdapter(getChildFragmentManager(), -1);
        viewPager.setAdapter(pageViewPagerAdapter);
        // Keeps up to 100 pages on each side of the current one alive, so swiping back does not
        // recreate a page's fragment.
        viewPager.setOffscreenPageLimit(100);
        viewPager.setCurrentItem(-1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            // Runs on a user swipe and also when setCurrentItem moves to a different index; it
            // makes the new page current, connects its door and refreshes the card.
            @Override
            public void onPageSelected(int position) {
                new StringBuilder().append("onPageSelected name = ").append(pageViewPagerAdapter.getPageTitle(position));
                new StringBuilder().append("onPageSelected position = ").append(position);

                // Marks that a page has been chosen, so a later reloadDoors leaves connecting to
                // this listener.
                isPageSelect = true;
                currentItemIdx = position;
                connectCurrentDoor();

                new StringBuilder().append("onPageSelected position = ").append(position);

                // Stores the page's door as the app settings; reloadDoors reads them back to
                // reopen the same door after a reload.
                BaseApplication.setSettings(((JalreTecFragment) pageViewPagerAdapter.getItem(currentItemIdx)).getDoorInfo()) ;

                // Dots exist only when there are two or more pages, so this guard keeps the array
                // access in range.
                if (pageViewPagerAdapter.getCount() > 1) {

                    // Every dot is reset to the plain drawable before the selected one is marked,
                    // so exactly one dot looks selected.
                    for (int i = 0; i < pageDotMaxCount; i++)
                        pageDots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_page_dot));

                    pageDots[position].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_page_dot_select));
                }

                refreshSmartFeedbackDisplay();
            }
        });

        pageDotLayout = view.findViewById(R.id.page_dot_layout);

        // The push token holds the uid of the group last chosen; when it is null the first group
        // is used.
        GroupInfo groupInfo;

        if (BaseApplication.getPushToken() == null) {
            groupInfo = DoorLockManager.getGroupAt(0);
        } else {
            groupInfo = DoorLockManager.findGroup(BaseApplication.getPushToken());
        }

        // With a group, the label shows its name and a dropdown icon, its doors are loaded, and
        // its uid is stored as the push token.
        if (groupInfo != null) {
            Drawable icon = FontLoader.getDrawable(
                    getResources(), R.drawable.ic_select, null);

            tvGroupSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            tvGroupSelect.setText(groupInfo.getGroupName());

            reloadDoors(groupInfo.getGroupUid());
            BaseApplication.setPushToken(groupInfo.getGroupUid());

        } else {
            // Without any group, the label is blanked and its icon removed, and no pages are
            // loaded.
            tvGroupSelect.setText("");
            tvGroupSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        propertyList = view.findViewById(R.id.list_property);
        // Builds the group list from DoorLockManager.reloadGroups(); each row carries its
        // GroupInfo as the view tag.
        propertyAdapter = new RecyclerViewHelper(getContext(), propertyList,
                DoorLockManager.reloadGroups(),
                view1 -> {
                    // Choosing a group clears isPageSelect before reloadDoors, so the reload
                    // connects to the new group's starting door itself.
                    GroupInfo p = (GroupInfo) view1.getTag();
                    tvGroupSelect.setText(p.getGroupName());
                    isPageSelect = false;
                    reloadDoors(p.getGroupUid());
                    BaseApplication.setPushToken(p.getGroupUid());

                    // Plays the home icon fade as visual feedback for the group change.
                    fadeOutHomeIco();
                },
                view1 -> {
                    // The second listener opens the rename dialog for the row's group.
                    GroupInfo p = (GroupInfo) view1.getTag();
                    showRenameDialog(p);
                });

        LinearLayoutManager li = new LinearLayoutManager(mContext,
                RecyclerView.VERTICAL,
                false);
        propertyList.setLayoutManager(li);

        view.findViewById(R.id.registerNowBtn).setOnClickListener(v -> {
            startActivity(new Intent(getContext(), RegisterLockActivity.class));
        });

        // Touches on the root view and on the door-control area hide the group list; returning
        // true consumes the touch.
        view.setOnTouchListener((v, event) -> {
            resetGroupSelection();
            return true;
        });

        view.findViewById(R.id.include_door_control).setOnTouchListener((view1, motionEvent) -> {
            resetGroupSelection();
            return true;
        });

    }

    /**
     * INVISIBLE keeps the list's space in the layout, unlike GONE.
     */
    private void resetGroupSelection() {
        propertyList.setVisibility(View.INVISIBLE);
    }

    /**
     * Pager adapter over a fixed list of page fragments; the fragments and titles lists are kept
     * the same length by addPage and clearPages.
     */
    public static class PageViewPagerAdapter extends FragmentStatePagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentTitle = new ArrayList<>();

        public PageViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.fragmentTitle.get(position);
        }

        @Override
        @NotNull
        public Fragment getItem(int position) {
            // Returns the stored instance, not a new one, so callers can cast it to
            // JalreTecFragment and call its methods.
            return this.fragments.get(position);
        }

        public void addPage(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.fragmentTitle.add(title);
        }

        public void clearPages() {
            this.fragments.clear();
            this.fragmentTitle.clear();
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the ViewPager drops
         * every page and asks for them again, which makes clearPages plus addPage take effect.
         */
        @Override
        public int getItemPosition(@NotNull Object object) {
            return -2;
        }
    }

    /**
     * Rebuilds the pages for the given group uid from DoorLockManager's door list, then redraws
     * the dots, moves to the chosen page and refreshes the feedback card.
     */
    public final void reloadDoors(String groupUid) {
        // Defaults to the first page; the loop below moves it to the page of the stored door when
        // that door belongs to this group.
        currentItemIdx = 0;
        pageViewPagerAdapter.clearPages();

        // f counts pages added so far minus one, so after each add it equals that page's index.
        int f = -1;
        DeviceInfo deviceInfo;
        // The door last made current by a swipe, read back to restore the same page.
        deviceInfo = BaseApplication.getSettings();

        List<DeviceInfo> doorLockInfoList;
        doorLockInfoList = DoorLockManager.reloadDoorLocks();

        String doorName;
        for (DeviceInfo l : doorLockInfoList) {

            if (l.getGroupUid().equals(groupUid)) {

                // Each page gets the dot layout and a callback that reloads the first group
                // through showFirstGroup.
                JalreTecFragment f1 = JalreTecFragment.getInstance(l, pageDotLayout, () -> {
                    showFirstGroup();
                });
                f1.setDoorLockInfo(l);
                // A touch on a page hides the group list.
                f1.setTouchListener(this::hidePropertyList);
                doorName = l.getName();
                pageViewPagerAdapter.addPage(f1, doorName);
                // Example: a group with doors A, B and C and stored settings for B: f becomes 0,
                // then 1 at B, so currentItemIdx is 1; if no door matches, it stays 0.
                f++;
                if (deviceInfo != null && l.getDoorLockUid().equals(deviceInfo.getDoorLockUid())) {
                    currentItemIdx = f;
                }
            }
        }

        // Must run after the pages are replaced; with getItemPosition returning POSITION_NONE, the
        // pager rebuilds every page.
        pageViewPagerAdapter.notifyDataSetChanged();

        // Old dots are removed first; a group with one page or none shows no dots.
        pageDotLayout.removeAllViews();

        if (pageViewPagerAdapter.getCount() > 1) {

            // pageDotMaxCount is set to the page count in the same expression that sizes the
            // array, so onPageSelected loops over exactly these dots.
            pageDots = new ImageView[pageDotMaxCount = pageViewPagerAdapter.getCount()];

            for (int i = 0; i < pageDotMaxCount; i++) {

                pageDots[i] = new ImageView(getContext());
                pageDots[i].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_page_dot));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are raw pixel values of 8 on the left and right.
                params.setMargins(8, 0, 8, 0);
                pageDotLayout.addView(pageDots[i], params);
            }
            // currentItemIdx is below the page count here because it is either 0 or a page index
            // found in the loop.
            pageDots[currentItemIdx].setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_page_dot_select));

        }
        new StringBuilder().append("changDoorList currentItemIdx = ").append(currentItemIdx);
        new StringBuilder().append("changDoorList currentItemIdx = ").append(currentItemIdx);

        // When the index differs from the pager's current item, this fires onPageSelected, which
        // connects on its own.
        viewPager.setCurrentItem(currentItemIdx);
        new StringBuilder().append("changDoorList adapter count = ").append(pageViewPagerAdapter.getCount());
        // Connects here only while no page swipe has happened since the last group pick.
        if (!isPageSelect) {
            new StringBuilder().append("changDoorList connect currentItemIdx = ").append(currentItemIdx);
            connectCurrentDoor();
        }

        // With an empty group there is no page to read, so the feedback card is only hidden.
        refreshSmartFeedbackDisplay();
    }

    // 첫 번째 그룹의 도어 목록을 다시 불러오고, 그룹이 없으면 선택 표시를 비운다
    private void showFirstGroup() {
        GroupInfo groupInfo = DoorLockManager.getGroupAt(0);
        // When no group is left, the label is cleared and the empty-state panel hidden in
        // onViewCreated is shown again.
        if (groupInfo != null) {
            reloadDoors(groupInfo.getGroupUid());
        } else {
            tvGroupSelect.setText("");
            tvGroupSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rootView.findViewById(R.id.include_door_empty).setVisibility(View.VISIBLE);
        }
    }

    //이벤트 리스너
    public interface ActionCallback {
        /**
         * Single callback method with no arguments and no result.
         */
        void onAction();
    }

    /**
     * Asks the page at currentItemIdx to reconnect; it does nothing when there are no pages or the
     * index is out of range, for example -1 before the first reload.
     */
    public void connectCurrentDoor() {

        if (pageViewPagerAdapter.getCount() > 0 && this.currentItemIdx >= 0 && this.currentItemIdx < pageViewPagerAdapter.getCount()) {

            JalreTecFragment frag1 = (JalreTecFragment) pageViewPagerAdapter.getItem(this.currentItemIdx);
            // reconnectWhenReady is left to the page fragment, which decides when to connect.
            frag1.reconnectWhenReady();

            new StringBuilder().append("connect : ").append(frag1.getDoorName());
        }
    }

    /**
     * Disconnects the page that the ViewPager shows, which is read from the pager rather than from
     * currentItemIdx; it returns early when there are no pages.
     */
    public void disconnectCurrentDoor() {

        if (pageViewPagerAdapter.getCount() <= 0) return;
        JalreTecFragment f = (JalreTecFragment) pageViewPagerAdapter.getItem(this.viewPager.getCurrentItem());
        f.onDisconnect();

        new StringBuilder().append("disconnect : ").append(f.getDoorName());

    }

    /**
     * Opens a rename dialog for one group; the save listener reads the new name from the clicked
     * view's tag.
     */
    public final void showRenameDialog(GroupInfo selectedGroupInfo) {
        dialogFragment = RenameDeviceDialog.newInstance(
                getString(R.string.rename_property),
                getString(R.string.rename_property_msg),
                getString(R.string.rename_property_hint),
                getString(R.string.cancel),
                getString(R.string.save_name),
                view -> {
                    String renameTo = (String) view.getTag();

                    // A null or empty name is ignored and no request is sent.
                    if (renameTo != null) {
                        if (!"".equals(renameTo)) {
                            updatePropertyName(selectedGroupInfo.getGroupUid(), renameTo);
                        }
                    }
                });
        // Shown with the parent FragmentManager under a fixed tag.
        dialogFragment.show(getFragmentManager(), "renameDialogFragment");
    }

    /**
     * Renames a group on the server and, after an "ok" reply, in DoorLockManager and in the UI.
     */
    public final void updatePropertyName(String groupId, String renameTo) {

        // While analytics is disabled, the call is posted again after 1000 ms on the current
        // thread's looper and keeps retrying until it is enabled.
        if (!BaseApplication.isAnalyticsEnabled()) {
            new Handler().postDelayed(() -> retryUpdatePropertyName(groupId, renameTo), 1000);
            return;
        }

        loadingDialog.showLoading();

        DoorApiClient apiClient = DoorApiClient.getInstance(mContext);
        apiClient.updateDoorLockAccess(groupId, renameTo, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {

                // The callback result is cast straight to MessageResponse.
                NamedMessages.MessageResponse msg = (NamedMessages.MessageResponse) result;

                // Local state changes only on an exact "ok" message; any other message leaves the
                // dialog open and just hides the loader.
                if (msg.getMessage().equals("ok")) {

                    DoorLockManager.renameGroup(groupId, renameTo);

                    // adapter reload
                    ArrayList<GroupInfo> newGroupList = DoorLockManager.reloadGroups();

                    propertyAdapter.setItems(newGroupList);

                    // The top label changes only when the renamed group is the selected one, whose
                    // uid is held as the push token.
                    if (BaseApplication.getPushToken().equals(groupId)) {
                        tvGroupSelect.setText(renameTo);
                    }

                    if (dialogFragment != null) {
                        dialogFragment.dismiss();
                    }
                }

                // Runs for every reply, ok or not, so the loader never stays on after a response.
                loadingDialog.hideLoading();

                new StringBuilder().append(" updatePropertyName getMsg : ").append(msg.getMessage());
            }

            @Override
            public void onFailure(String errMsg) {

                // On failure, only the loader is hidden; the dialog stays open for another try.
                loadingDialog.hideLoading();
                new StringBuilder().append(" updatePropertyName fail : ").append(errMsg);

            }
        });
    }

    /**
     * Posted by updatePropertyName; it runs the whole method again, including the analytics check.
     */
    private void retryUpdatePropertyName(String groupId, String renameTo) {
        updatePropertyName(groupId, renameTo);
    }

    public void setSelectedDoorUid(String selectedDoorUid) {
        this.selectedDoorUid = selectedDoorUid;
    }

    //스마트키위 피드백

    public final void refreshSmartFeedbackDisplay() {

        // Assumes the page at currentItemIdx exists and is a JalreTecFragment. With an empty page
        // list the card is hidden and nothing is read.
        if (pageViewPagerAdapter.getCount() == 0) {
            showMagicTouchFeedback(null, false, false);
            return;
        }
        // currentItemIdx picks the page; the door uid of that page keys all three preference flags
        // below.
        JalreTecFragment frag1 = (JalreTecFragment) pageViewPagerAdapter.getItem(this.currentItemIdx);
        String doorLockUid = frag1.getDoorInfo().getDoorLockUid();

        // Each flag is looked up per door uid in CountryCodeProvider.
        boolean improvement = CountryCodeProvider.getInstance(mContext).isSmartFeatureFeedbackImprovement(doorLockUid);
        boolean showing = CountryCodeProvider.getInstance(mContext).isSmartFeatureFeedbackShowing(doorLockUid);
        boolean magicTouch = CountryCodeProvider.getInstance(mContext).isMagicTouch(doorLockUid);

        new StringBuilder().append("smartFeatureFeedbackDisplay doorName:").append(frag1.getDoorInfo().getName()).append(" doorLockUid:").append(doorLockUid).append(" smartFeatureFeedbackImprovement:").append(improvement).append(" smartFeatureFeedbackShowing:").append(showing).append(" magicTouch:").append(magicTouch);

        // The card is shown only when improvement and showing are both true; both other branches
        // pass false. Example: improvement true with showing false hides the card, and improvement
        // false hides it whatever showing is.
        if (!improvement) {
            showSmartFeatureFeedback(doorLockUid, magicTouch, false);
        } else if (showing) {
            showSmartFeatureFeedback(doorLockUid, magicTouch, true);
        } else {
            showSmartFeatureFeedback(doorLockUid, magicTouch, false);
        }
    }

    /**
     * Every call goes to showMagicTouchFeedback, which handles both the magic-touch and smart-open
     * titles.
     */
    public final void showSmartFeatureFeedback(final String doorLockUid, boolean magicTouch, boolean showing) {
        showMagicTouchFeedback(doorLockUid, magicTouch, showing);
    }

    /**
     * Uses the RelativeLayout feedback panel with the smart-open row: fast, just right and slow.
     * Hiding slides the panel out only when it is visible, and otherwise just sets it GONE.
     */
    public final void showSmartOpenFeedback(final String doorLockUid, boolean showing) {

        RelativeLayout smartFeatureFeedbackLayout = rootView.findViewById(R.id.smart_feature_feedback_layout);

        if (!showing) {

            if (smartFeatureFeedbackLayout.getVisibility() == View.VISIBLE) {
                ViewAnimations.slideOut(smartFeatureFeedbackLayout);
            } else {
                smartFeatureFeedbackLayout.setVisibility(View.GONE);
            }
        } else {

            // Only one of the two rows is shown: smart open is made visible and magic touch is
            // hidden.
            LinearLayout magicTouchLayout = rootView.findViewById(R.id.magic_touch_layout);
            LinearLayout smartOpenLayout = rootView.findViewById(R.id.smart_open_layout);
            magicTouchLayout.setVisibility(View.GONE);
            smartOpenLayout.setVisibility(View.VISIBLE);

            smartFeatureFeedbackLayout.setVisibility(View.VISIBLE);

            String tvTitle = getString(R.string.smart_open);

            TextView tvSmartFeatureTitle = rootView.findViewById(R.id.tv_smart_feature_title);
            tvSmartFeatureTitle.setText(tvTitle);

            TextView tvSmartOpenFast = rootView.findViewById(R.id.tv_smart_open_fast);
            // Listeners are set again on every show, replacing earlier ones, so each click acts on
            // the door uid passed in this call.
            tvSmartOpenFast.setOnClickListener(v -> {
                onSmartOpenFast(doorLockUid, smartFeatureFeedbackLayout, v);
            });

            TextView tvSmartOpenJustRight = rootView.findViewById(R.id.tv_smart_open_just_right);
            tvSmartOpenJustRight.setOnClickListener(v -> {

                onSmartOpenJustRight(doorLockUid, smartFeatureFeedbackLayout, v);
            });

            TextView tvSmartOpenSlow = rootView.findViewById(R.id.tv_smart_open_slow);
            tvSmartOpenSlow.setOnClickListener(v -> {

                onSmartOpenSlow(doorLockUid, smartFeatureFeedbackLayout, v);
            });

            // Slide-in starts after visibility and texts are set, so the panel appears with its
            // final content.
            ViewAnimations.slideIn(smartFeatureFeedbackLayout);
        }
    }

    /**
     * Slow records the feedback and passes +2 to the door's offset; fast passes -2, and just right
     * changes nothing.
     */
    private void onSmartOpenSlow(String doorLockUid, RelativeLayout smartFeatureFeedbackLayout, View v) {

        recordFeedback(doorLockUid, smartFeatureFeedbackLayout);
        updateDoorOrder(doorLockUid, 2);

    }

    private void onSmartOpenJustRight(String doorLockUid, RelativeLayout smartFeatureFeedbackLayout, View v) {

        recordFeedback(doorLockUid, smartFeatureFeedbackLayout);
    }

    private void onSmartOpenFast(String doorLockUid, RelativeLayout smartFeatureFeedbackLayout, View v) {

        recordFeedback(doorLockUid, smartFeatureFeedbackLayout);
        updateDoorOrder(doorLockUid, -2);
    }

    /**
     * Shows or hides the NeumorphCardView feedback card with the magic-touch row; magicTouch picks
     * the title and the feature name sent with the answer. doorLockUid may be null only when
     * showing is false, as refreshSmartFeedbackDisplay does for an empty page list.
     */
    public final void showMagicTouchFeedback(final String doorLockUid, boolean magicTouch, boolean showing) {

        NeumorphCardView smartFeatureFeedbackLayoutBg = rootView.findViewById(R.id.smart_feature_feedback_layout_bg);

        // Hiding animates only a visible card; a card that is already hidden is set GONE without
        // animation.
        if (!showing) {

            if (smartFeatureFeedbackLayoutBg.getVisibility() == View.VISIBLE) {
                ViewAnimations.slideOut(smartFeatureFeedbackLayoutBg);
            } else {
                smartFeatureFeedbackLayoutBg.setVisibility(View.GONE);
            }
        } else {
            LinearLayout magicTouchLayout = rootView.findViewById(R.id.magic_touch_layout);
            LinearLayout smartOpenLayout = rootView.findViewById(R.id.smart_open_layout);
            magicTouchLayout.setVisibility(View.VISIBLE);
            smartOpenLayout.setVisibility(View.GONE);

            smartFeatureFeedbackLayoutBg.setVisibility(View.VISIBLE);

            // This literal, "magic touch" or "smart open", is what submitSmartFeedback sends as
            // the feature.
            final String feature =  magicTouch ? "magic touch" : "smart open";
            String tvTitle = getString(magicTouch ? R.string.magic_touch : R.string.smart_open);

            TextView tvSmartFeatureTitle = rootView.findViewById(R.id.tv_smart_feature_title);

            // Same language-based font choice as in onViewCreated, applied to the title and to the
            // greeting text.
            if (AppUtils.getLanguageCode(requireActivity()).equals("en")) {
                tvSmartFeatureTitle.setTypeface(FontLoader.getFont(requireActivity(), R.font.bariol_bold_webfont));
            } else {
                if (AppUtils.getLanguageCode(requireActivity()).equals("ko")) {
                    tvSmartFeatureTitle.setTypeface(FontLoader.getFont(requireActivity(), R.font.nanum_square_round_bb));
                } else {
                    tvSmartFeatureTitle.setTypeface(FontLoader.getFont(requireActivity(), R.font.rounded_mgenplus_2p_bold));
                }
            }

            TextView tvHowDy = rootView.findViewById(R.id.howdy);

            if (AppUtils.getLanguageCode(requireActivity()).equals("en")) {
                tvHowDy.setTypeface(FontLoader.getFont(requireActivity(), R.font.bariol_bold_webfont));
            } else {
                if (AppUtils.getLanguageCode(requireActivity()).equals("ko")) {
                    tvHowDy.setTypeface(FontLoader.getFont(requireActivity(), R.font.nanum_square_round_bb));
                } else {
                    tvHowDy.setTypeface(FontLoader.getFont(requireActivity(), R.font.rounded_mgenplus_2p_bold));
                }
            }

            tvSmartFeatureTitle.setText(tvTitle);

            ImageView imgMagicTouchGood = rootView.findViewById(R.id.img_smart_magic_touch_good);
            // Good and bad each show a toast, clear this door's showing flag so the card stays
            // hidden on the next refresh, slide the card out and send "good" or "bad".
            imgMagicTouchGood.setOnClickListener(v -> {
                onMagicTouchGood(doorLockUid, smartFeatureFeedbackLayoutBg, feature, v);
            });

            ImageView imgMagicTouchBad = rootView.findViewById(R.id.img_smart_magic_touch_bad);
            imgMagicTouchBad.setOnClickListener(v -> {
                onMagicTouchBad(doorLockUid, smartFeatureFeedbackLayoutBg, feature, v);
            });

            ViewAnimations.slideIn(smartFeatureFeedbackLayoutBg);
        }
    }

    private void onMagicTouchGood(String doorLockUid, NeumorphCardView smartFeatureFeedbackLayoutBg, String feature, View v) {

        showToastIfAttached(ToastIcon.CLAP, R.string.control_smart_key_we_toast_feedback);
        CountryCodeProvider.getInstance(mContext).setSmartFeatureFeedbackShowing(doorLockUid, false);
        ViewAnimations.slideOut(smartFeatureFeedbackLayoutBg);
        submitSmartFeedback(doorLockUid, feature, "good");
    }

    private void onMagicTouchBad(String doorLockUid, NeumorphCardView smartFeatureFeedbackLayoutBg, String feature, View v) {

        showToastIfAttached(ToastIcon.CLAP, R.string.control_smart_key_we_toast_feedback);
        CountryCodeProvider.getInstance(mContext).setSmartFeatureFeedbackShowing(doorLockUid, false);
        ViewAnimations.slideOut(smartFeatureFeedbackLayoutBg);
        submitSmartFeedback(doorLockUid, feature, "bad");
    }

    // 매직터치 피드백만 표시하고, 선택 결과는 서버로 보내지 않는다
    public final void showMagicTouchOnlyFeedback(final String doorLockUid, boolean showing) {

        // Uses the same card and magic-touch row as showMagicTouchFeedback, with a fixed
        // magic-touch title and without changing fonts.
        NeumorphCardView smartFeatureFeedbackLayoutBg = rootView.findViewById(R.id.smart_feature_feedback_layout_bg);

        if (!showing) {

            if (smartFeatureFeedbackLayoutBg.getVisibility() == View.VISIBLE) {
                ViewAnimations.slideOut(smartFeatureFeedbackLayoutBg);
            } else {
                smartFeatureFeedbackLayoutBg.setVisibility(View.GONE);
            }
        } else {
            LinearLayout magicTouchLayout = rootView.findViewById(R.id.magic_touch_layout);
            LinearLayout smartOpenLayout = rootView.findViewById(R.id.smart_open_layout);
            magicTouchLayout.setVisibility(View.VISIBLE);
            smartOpenLayout.setVisibility(View.GONE);

            smartFeatureFeedbackLayoutBg.setVisibility(View.VISIBLE);

            String tvTitle = getString(R.string.magic_touch);

            TextView tvSmartFeatureTitle = rootView.findViewById(R.id.tv_smart_feature_title);
            tvSmartFeatureTitle.setText(tvTitle);

            // These handlers replace any listeners set by showMagicTouchFeedback, since both
            // methods use the same image views.
            ImageView imgMagicTouchGood = rootView.findViewById(R.id.img_smart_magic_touch_good);
            imgMagicTouchGood.setOnClickListener(v -> {
                onMagicTouchOnlyGood(doorLockUid, smartFeatureFeedbackLayoutBg, v);
            });

            ImageView imgMagicTouchBad = rootView.findViewById(R.id.img_smart_magic_touch_bad);
            imgMagicTouchBad.setOnClickListener(v -> {
                onMagicTouchOnlyBad(doorLockUid, smartFeatureFeedbackLayoutBg, v);
            });

            ViewAnimations.slideIn(smartFeatureFeedbackLayoutBg);
        }
    }

    /**
     * The same as onMagicTouchGood, but without submitSmartFeedback; the good and bad handlers
     * here are identical.
     */
    private void onMagicTouchOnlyGood(String doorLockUid, NeumorphCardView smartFeatureFeedbackLayoutBg, View v) {

        showToastIfAttached(ToastIcon.CLAP, R.string.control_smart_key_we_toast_feedback);
        CountryCodeProvider.getInstance(mContext).setSmartFeatureFeedbackShowing(doorLockUid, false);
        ViewAnimations.slideOut(smartFeatureFeedbackLayoutBg);
    }

    private void onMagicTouchOnlyBad(String doorLockUid, NeumorphCardView smartFeatureFeedbackLayoutBg, View v) {

        showToastIfAttached(ToastIcon.CLAP, R.string.control_smart_key_we_toast_feedback);
        CountryCodeProvider.getInstance(mContext).setSmartFeatureFeedbackShowing(doorLockUid, false);
        ViewAnimations.slideOut(smartFeatureFeedbackLayoutBg);
    }

    /**
     * Shared step for the smart-open buttons: toast, clear the door's showing flag and slide the
     * panel out.
     */
    public final void recordFeedback(String doorLockUid, RelativeLayout smartFeatureFeedbackLayout) {

        showToastIfAttached(ToastIcon.CLAP, R.string.control_smart_key_we_toast_feedback);
        CountryCodeProvider.getInstance(mContext).setSmartFeatureFeedbackShowing(doorLockUid, false);

        ViewAnimations.slideOut(smartFeatureFeedbackLayout);
    }


    /**
     * Loads the door's stored data, adds the given offset (+2 or -2) through addOffsetRssi and
     * saves it back; it needs getSmartEvsaToData to return a record for the uid.
     */
    public final void updateDoorOrder(String selectedDoorUid, int stuck) {
        SmartEvsaToData doorInfo = CountryCodeProvider.getInstance(getContext()).getSmartEvsaToData(selectedDoorUid);
        doorInfo.addOffsetRssi(stuck);
        CountryCodeProvider.getInstance(getContext()).saveSmartEvsaToData(doorInfo);
    }

    /**
     * Sends the door uid, feature name and "good" or "bad" through addDoorLockUser; the reply is
     * only read, and failures are ignored.
     */
    public final void submitSmartFeedback(String selectedDoorUid, String feature, String feedback) {
        DoorApiClient apiClient = DoorApiClient.getInstance(mContext);
        apiClient.addDoorLockUser(selectedDoorUid, feature, feedback, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to FeedbackResult, and success means the message equals "ok".
                FeedbackResult msg = (FeedbackResult) result;
                boolean success = msg.getMsg().equals("ok");
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
    }

    /**
     * The toast is posted to the UI thread so that callbacks from other threads can call this.
     */
    public final void showToastIfAttached(final ToastIcon icon, final int stringResId) {

        // isAdded() must be true and an activity must be present before the toast is shown. This keeps
        // a late click or callback from using a detached fragment's activity.
        if (mActivity != null && isAdded())
            mActivity.runOnUiThread(() -> showFeedbackToast(stringResId, icon));
    }

    /**
     * Reads the string through the activity and looks up the snackbar anchor by id in the activity
     * layout, not in this fragment's view.
     */
    private void showFeedbackToast(final int stringResId, final ToastIcon icon) {
        new StringBuilder().append("showToast : ").append(mActivity.getClass().getSimpleName());

        final String ts = mActivity.getString(stringResId);

        View snackbarView = mActivity.findViewById(R.id.layout_coordinator);
        // runOnUiThread runs at once when already on the UI thread, so this adds no delay when
        // called from showToastIfAttached.
        mActivity.runOnUiThread(() -> showSnackbar(snackbarView, icon, ts));
    }

    private void showSnackbar(View snackbarView, ToastIcon icon, String ts) {
        InfoToast.showSnackbar(mActivity, snackbarView, icon, ts);
    }

    /**
     * Makes the first occurrence of keyword in the TextView bold, navy-coloured and 1.3 times
     * larger; the keyword must occur in the text.
     */
    public final void highlightKeyword(TextView tv, String keyword) {
        String tvt = tv.getText().toString();
        int ofe = tvt.indexOf(keyword);

        // Example: text "Hello World" with keyword "World" gives start 6 and end 11, so characters
        // 6 to 10 are styled.
        int ofs = ofe + keyword.length();

        SpannableString ss = new SpannableString(tvt);

        ForegroundColorSpan fcsRed = new ForegroundColorSpan(AppUtils.getColorCompat(getContext(), R.color.navySteve));
        StyleSpan biSpan = new StyleSpan(Typeface.BOLD);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the keyword outside the
        // styling.
        ss.setSpan(biSpan, ofe, ofs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(fcsRed, ofe, ofs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new RelativeSizeSpan(1.3f), ofe, ofs, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ss);
    }


    /**
     * Given to every page as its touch listener; it hides the group list the same way
     * resetGroupSelection does.
     */
    private void hidePropertyList() {
        propertyList.setVisibility(View.INVISIBLE);
    }

    /**
     * Briefly shows the overlay icon and fades it away, for visual feedback after a group change.
     */
    public final void fadeOutHomeIco() {

        // The overlay must be visible for the fade animation to show.
        imgHomeIcoOver.setVisibility(View.VISIBLE);

        Animation homeIcoAniFadeOut = AnimationUtils.loadAnimation(mContext, R.anim.fade_out_activity);
        Animation.AnimationListener topAniFadeOutListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation anim) {
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationEnd(Animation anim) {
                // After the fade ends, the overlay is hidden again so it does not stay on screen
                // at full opacity.
                imgHomeIcoOver.setVisibility(View.INVISIBLE);
            }

        };

        // The listener is attached before the animation starts, so onAnimationEnd runs for this
        // run.
        homeIcoAniFadeOut.setAnimationListener(topAniFadeOutListener);
        imgHomeIcoOver.startAnimation(homeIcoAniFadeOut);
    }
}

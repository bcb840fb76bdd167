/*
 * Shows a guest's door locks as swipeable pages, one page per door in the selected group, with
 * page dots and the guest's access schedule and PIN below them. initViews binds the views, creates
 * the pager adapter, picks the guest group at index 0 from DoorLockManager, builds the group list
 * and then calls showGroup, which rebuilds the pages from DoorLockManager.reloadGuestDoors()
 * filtered by group uid. Choosing a page or a group updates currentPage and the schedule through
 * showSchedule. pageGuests is kept index-aligned with the adapter's pages, so a page position maps
 * to its GuestDoor. initViews must run before showGroup or showSchedule, because both use the
 * pager, the dot layout and the text views.
 */
package app.doorlock.card;

import device.model.GroupInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.doorlock.DoorLockManager;

import app.ui.util.AppUtils;
import app.ui.util.RecyclerViewHelper;

import androidx.core.content.ContextCompat;

import font.FontLoader;

import guest.GuestDoor;

public class GuestDoorControlFragment extends Fragment {
    private final String logTag = GuestDoorControlFragment.class.getSimpleName();
    private LinearLayout dotLayout;
    private ViewPager pager;
    private GuestPagerAdapter pagerAdapter;
    private Activity hostActivity;
    private Context hostContext;
    private RecyclerView propertyList;
    private RecyclerViewHelper groupAdapter;
    private TextView groupNameView;
    private ConstraintLayout groupLayout;
    private View emptyView, doorControlView;
    private RelativeLayout scheduleLayout, moreInfoLayout;
    /**
     * Page index to restore; -1 means no page. initViews sets it to 0 when any guest door exists,
     * and onPageSelected sets it to the chosen position. resumeCurrentPage ignores negative
     * values.
     */
    private int currentPage = -1;
    /**
     * Stays false until onPageSelected fires. showGroup reads it to decide whether to highlight
     * dot currentPage or dot 0.
     */
    private boolean pageSelected;
    /**
     * Rebuilt by showGroup only when there is more than one page; onPageSelected walks the first
     * pageCount entries.
     */
    private ImageView[] dots;
    private int pageCount;
    private TextView accessStartView, accessEndView, moreInfoView, pinCodeView;
    private LinearLayout pinCodeLayout;
    /**
     * Index-aligned with the pager's pages: showGroup clears both together and appends to both in
     * the same loop.
     */
    private final List<GuestDoor> pageGuests = new ArrayList<>();

    /**
     * Keeps pages and titles in two parallel lists; addPage appends to both, so position i gives
     * both the page and its title.
     */
    public static class GuestPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public GuestPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        /**
         * Only empties the lists. The pager drops its old pages after notifyDataSetChanged,
         * because getItemPosition answers POSITION_NONE for every page.
         */
        public void clearPages(){
            fragments.clear();
            titles.clear();
        }

        // pages are always recreated when the data set changes
        @Override
        public int getItemPosition(Object object){
            return POSITION_NONE;
        }
    }

    /**
     * Hides the group list and returns true, which consumes the touch.
     */
    private boolean onPropertyTouch(View view, MotionEvent event) {
        propertyList.setVisibility(View.INVISIBLE);
        return true;
    }

    private void hideList(){
        propertyList.setVisibility(View.INVISIBLE);
    }

    private void showMoreInfo(GuestDoor guest, View view){
        GuestMoreInfoDialog dialog = new GuestMoreInfoDialog(getContext(), guest);
        dialog.show();
    }

    private void expandGroups(View view) {
        groupAdapter.setVisible(true);
    }

    private void collapseGroups(View view) {
        groupAdapter.setVisible(false);
    }

    public static void onGroupSelectClick(View view){
    }

    /**
     * The row's tag holds its GroupInfo. The click updates the label, rebuilds the pages for that
     * group and stores the group uid as the device key in BaseApplication.
     */
    private void onGroupItemClick(View view)  {
        GroupInfo group = (GroupInfo) view.getTag();

        groupNameView.setText(group.getGroupName());

        showGroup(group.getGroupUid());
        BaseApplication.setDeviceKey(group.getGroupUid());
        fadeOutHint();
    }

    public static void onEmptyItemClick(View view){
        GroupInfo group = (GroupInfo) view.getTag();
    }

    public static GuestDoorControlFragment newInstance() {
        GuestDoorControlFragment f = new GuestDoorControlFragment();

        return f;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostContext = context;
        // hostActivity is set only when the context is an Activity; otherwise it stays null.
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_guest_door_control, container, false);
    }


    /**
     * Rebuilds the pages for one group. Each guest door whose group uid equals groupUid becomes a
     * DoorLockFragment page titled with its door name. If reloadGuestDoors returns null, the pages
     * are left as they were, but the pager still moves to currentPage and the schedule is
     * refreshed.
     */
    private void showGroup(String groupUid) {

        String guestName = "";

        if(DoorLockManager.reloadGuestDoors() != null) {
            pagerAdapter.clearPages();
            pageGuests.clear();
            for (final GuestDoor guest : DoorLockManager.reloadGuestDoors()) {
                if (guest.getGroupUid().equals(groupUid)) {

                    // Only the first matching guest's name is kept, and it is later passed to
                    // showSchedule.
                    if (guestName.equals("")) {
                        guestName = guest.getGuestName();
                    }

                    new StringBuilder().append("Guest changeDoorList data : ").append(guest).append(" ").append(guest.getDoorUid());

                    // When a page reports an expired or disallowed permission, the whole group is
                    // rebuilt by calling showGroup again with the same uid, which re-reads the
                    // door list.
                    DoorLockFragment lockFragment = DoorLockFragment.newInstance(guest, new DoorListener() {
                        @Override
                        public void onPermissionExpired() {
                            showGroup(groupUid);
                        }

                        @Override
                        public void onPermissionNotAllowed() {
                            showGroup(groupUid);
                        }
                    });
                    lockFragment.setDoorLockInfo(guest);
                    // Any action on a door page hides the group list.
                    lockFragment.setActionListener(new DoorLockFragment.DoorLockActionListener() {
                        @Override
                        public void onAction() {
                            hideList();
                        }
                    });

                    pagerAdapter.addPage(lockFragment, guest.getDoorName());
                    pageGuests.add(guest);
                }
            }

            // Called once after the loop, so the pager discards every old page and reads the new
            // count.
            pagerAdapter.notifyDataSetChanged();

            // The dots are cleared each time. With zero or one page none are drawn, and the dots
            // array keeps its earlier contents.
            dotLayout.removeAllViews();
            if (pagerAdapter.getCount() > 1) {
                pageCount = pagerAdapter.getCount();
                dots = new ImageView[pageCount];

                for (int i = 0; i < pageCount; i++) {
                    dots[i] = new ImageView(getContext());
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_page_dot));

                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );

                    // setMargins takes pixels, so this gives 8 pixels on each side, not
                    // density-scaled.
                    params.setMargins(8, 0, 8, 0);
                    dotLayout.addView(dots[i], params);
                }

                // After a user selection, the remembered page's dot is highlighted; for example,
                // currentPage 2 with 3 pages marks the third dot. This needs currentPage to be
                // below pageCount.
                if (pageSelected) {
                    dots[currentPage].setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_page_dot_select));
                } else {
                    dots[0].setImageDrawable(ContextCompat.getDrawable(getContext(),
                            R.drawable.ic_page_dot_select));
                }
            }
        }
        // Moves the pager to the remembered page, then resumeCurrentPage asks that page's fragment
        // to connect.
        pager.setCurrentItem(currentPage);
        resumeCurrentPage();
        showSchedule(guestName);
    }

    /**
     * Acts only when pages exist and currentPage is non-negative. The cast holds because showGroup
     * adds only DoorLockFragment pages.
     */
    public void resumeCurrentPage() {
        if (pagerAdapter.getCount() > 0 && currentPage >= 0)
            ((DoorLockFragment) pagerAdapter.getItem(currentPage)).connectWhenAttached();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Disconnects the page the pager currently shows, using pager.getCurrentItem rather than
     * currentPage; it does nothing when there are no pages.
     */
    public void refreshCurrentPage() {
        if (pagerAdapter.getCount() <= 0) return;
        ((DoorLockFragment) pagerAdapter.getItem(pager.getCurrentItem())).disconnect();
    }

    // whole days from now until the given time in milliseconds
    private long daysUntil(long AllowedFromDate) {
        long diff = AllowedFromDate - System.currentTimeMillis();

        new StringBuilder().append("System.currentTimeMillis() ").append(System.currentTimeMillis()).append(" ").append(SimpleDateFormat.getDateTimeInstance().format(System.currentTimeMillis()));
        new StringBuilder().append("AllowedFromDate ").append(AllowedFromDate).append(" ").append(SimpleDateFormat.getDateTimeInstance().format(AllowedFromDate));
        new StringBuilder().append("diff ").append(diff);

        // Integer division truncates toward zero. A start 36 hours ahead gives 129,600,000 /
        // 86,400,000 = 1; a start 12 hours ahead gives 0; a past start gives 0 or a negative
        // number.
        return diff / (1000 * 60 * 60 * 24);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication app = BaseApplication.getInstance();
        // The current page reconnects only when the app has come back to the foreground, not on
        // every resume.
        if (app.isReturnedToForeground()) {
            resumeCurrentPage();
            new StringBuilder().append("onResume isReturnedForeground = ").append(BaseApplication.getInstance().isReturnedToForeground());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after inflation, so every findViewById in initViews sees the inflated layout.
        initViews(view);
    }

    private void fadeOutHint() {
        Animation fade = AnimationUtils.loadAnimation(hostContext,
                R.anim.fade_out_activity);
        fade.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Callbacks a DoorLockFragment page makes; showGroup answers both by rebuilding the group.
     */
    public interface DoorListener {
        void onPermissionExpired();

        void onPermissionNotAllowed();
    }

    private void bindGroupSelect() {
        groupNameView.setOnClickListener(GuestDoorControlFragment::onGroupSelectClick);

    }
    /**
     * Matches the guest by name and then shows the entry of the current page, or the first guest
     * in the list with that name when no page is shown.
     * The empty view is shown only when the list is null or empty; no match leaves the views as
     * they were.
     */
    private void showSchedule(String name){
        GuestDoor guest = null;
        if(DoorLockManager.reloadGuestDoors() != null) {
            if(DoorLockManager.reloadGuestDoors().size() > 0){
                // The pager position is read before the loop. A name match chooses pageGuests at
                // that position when the position is within range, and otherwise the matching list
                // entry.
                int page = pager.getCurrentItem();
                for(GuestDoor data : DoorLockManager.reloadGuestDoors()){

                    if(data.getGuestName().equals(name)){

                        emptyView.setVisibility(View.GONE);
                        guest = page >= 0 && page < pageGuests.size() ? pageGuests.get(page) : data;
                        break;
                    }
                }
            }else{
                emptyView.setVisibility(View.VISIBLE);
                scheduleLayout.setVisibility(View.GONE);
            }
        }else{
            emptyView.setVisibility(View.VISIBLE);
            scheduleLayout.setVisibility(View.GONE);
        }
        // With no match, the schedule, more-info and PIN views keep their previous contents.
        if(guest == null) return;

        // Formats the date, a blank line, then the 12-hour time with AM/PM, in the device's
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy\n\nhh:mm a", Locale.getDefault());
        // Access times are treated as seconds; multiplying by 1000L makes the product a long
        // millisecond value for the formatter.
        String strStartTime = sdf.format(guest.getAccessStartTime() * 1000L);
        String strEndTime = sdf.format(guest.getAccessEndTime() * 1000L);

        String currTime = sdf.format(System.currentTimeMillis());

        accessStartView.setText(strStartTime);
        accessEndView.setText(strEndTime);

        // True when any of the seven recurring-day flags is set. In that case the more-info link
        // is shown and tapping its layout opens the dialog for this guest.
        boolean hasRecurringAccessSchedule = (guest.hasRecurringDay7() != false || guest.hasRecurringDay1() != false
                || guest.hasRecurringDay2() != false || guest.hasRecurringDay3() != false || guest.hasRecurringDay4() != false
                || guest.hasRecurringDay5() != false || guest.hasRecurringDay6() != false) ? true : false;

        if(hasRecurringAccessSchedule){
            moreInfoView.setVisibility(View.VISIBLE);
            // The lambda needs an effectively final variable, and guest is reassigned earlier in
            // the method.
            GuestDoor finalGuest = guest;
            moreInfoLayout.setOnClickListener((View v) -> {
                showMoreInfo(finalGuest, v);
            });
        }else{
            moreInfoView.setVisibility(View.INVISIBLE);
        }

        long AllowedFromDate = guest.getAccessStartTime() * 1000L;
        // The PIN is shown, with "*" appended, only when daysLeft is 0 or less. A start 23 hours
        // away gives 0, so the PIN shows; 25 hours away gives 1, so it is hidden.
        long daysLeft = daysUntil(AllowedFromDate);

        // A null or empty PIN hides the PIN layout, and INVISIBLE keeps its space in the layout.
        if(guest.getPinCode() != null){
            if(!guest.getPinCode().equals("")){
                if(daysLeft <= 0){
                    String tex = guest.getPinCode();
                    tex += "*";
                    pinCodeLayout.setVisibility(View.VISIBLE);
                    pinCodeView.setText(tex);
                }else{
                    pinCodeLayout.setVisibility(View.INVISIBLE);
                }
            }else{
                pinCodeLayout.setVisibility(View.INVISIBLE);
            }
        }else{
            pinCodeLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same as onPropertyTouch, but for the door control area: it hides the group list and consumes
     * the touch.
     */
    private boolean onDoorTouch(View view, MotionEvent event){
        propertyList.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * Order matters: views are bound first, then the adapter and page listener, the starting group
     * and the group list. showGroup is called last because it needs all of them, and the touch
     * listeners are added after it.
     */
    private void initViews(View view) {
        doorControlView = view.findViewById(R.id.include_guest_door_control);
        scheduleLayout = doorControlView.findViewById(R.id.layout_guest_access_schedule);
        pager = doorControlView.findViewById(R.id.card_view_pager);
        dotLayout = doorControlView.findViewById(R.id.page_dot_layout);
        emptyView = view.findViewById(R.id.include_guest_door_empty);
        TextView strTextView = emptyView.findViewById(R.id.tv_door_name_view);
        // The empty view's title font is chosen by language code: one font for "en", one for "ko"
        // and a third for every other language.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            strTextView.setTypeface(FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont));
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            strTextView.setTypeface(FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb));
        } else {
            strTextView.setTypeface(FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold));
        }
        accessStartView = view.findViewById(R.id.tv_access_start_time);
        accessEndView = view.findViewById(R.id.tv_access_end_time);
        moreInfoLayout = view.findViewById(R.id.more_info_layout);
        moreInfoView = view.findViewById(R.id.more_info_view);
        pinCodeLayout = view.findViewById(R.id.pin_code_layout);
        pinCodeView = view.findViewById(R.id.pin_code_view);

        pageSelected = false;
        pagerAdapter = new GuestPagerAdapter(getChildFragmentManager(), -1);
        pager.setAdapter(pagerAdapter);
        pager.setClipToPadding(false);
        // The limit of 100 keeps up to 100 pages on each side alive, so the door fragments are not
        // destroyed when swiping.
        pager.setOffscreenPageLimit(100);
        pager.setCurrentItem(-1);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                new StringBuilder().append("onPageScrollStateChanged name = ").append(pagerAdapter.getPageTitle(pager.getCurrentItem()));
                new StringBuilder().append("onPageScrollStateChanged state = ").append(state);
            }

            @Override
            public void onPageSelected(int position) {
                new StringBuilder().append("onPageSelected name = ").append(pagerAdapter.getPageTitle(position));
                new StringBuilder().append("onPageSelected position = ").append(position);
                // The selection is recorded so that later showGroup calls keep this page and its
                // dot. The handler then connects the page, shows the schedule for its guest name
                // and redraws the dots: all are set to unselected, then the selected position is
                // marked.
                pageSelected = true;
                currentPage = position;
                resumeCurrentPage();
                DoorLockFragment fragment = (DoorLockFragment) pagerAdapter.getItem(currentPage);
                showSchedule(fragment.getGuestName());
                new StringBuilder().append("onPageSelected position = ").append(position);
                if (pagerAdapter.getCount() > 1) {
                    for (int i = 0; i < pageCount; i++) {
                        dots[i].setImageDrawable(ContextCompat.getDrawable(hostContext,
                                R.drawable.ic_page_dot));
                    }
                    dots[position].setImageDrawable(ContextCompat.getDrawable(hostContext,
                            R.drawable.ic_page_dot_select));
                }
            }
        });

        groupNameView = view.findViewById(R.id.tv_group_select);
        groupNameView.setOnClickListener((View v) -> {
            expandGroups(v);
        });
        groupLayout = view.findViewById(R.id.con1);
        groupLayout.setOnClickListener((View v) -> {
            collapseGroups(v);
        });

        // currentPage becomes 0 whenever any guest door exists, whichever group those doors belong
        // to.
        if(DoorLockManager.reloadGuestDoors() != null){
            if(DoorLockManager.reloadGuestDoors().size() > 0){
                currentPage = 0;
            }
        }

        // Both branches take the group at index 0. Its uid then becomes the device key; with no
        // group, the group label is hidden.
        GroupInfo group = null;
        if (BaseApplication.getDeviceKey() == null){
            group = DoorLockManager.getGuestGroupAt(0);
            new StringBuilder().append("viewCreate getPropertyIdGuest()==null group : ").append(group);
        }else{
            group = DoorLockManager.getGuestGroupAt(0);
        }
        if(group != null){
            groupNameView.setText(group.getGroupName());
            BaseApplication.setDeviceKey(group.getGroupUid());
        }else{
            groupNameView.setVisibility(View.INVISIBLE);
        }
        new StringBuilder().append("viewCreate GuestGroupList : ").append(DoorLockManager.reloadGuestGroups());
        if(DoorLockManager.reloadGuestGroups() != null){
            for(GroupInfo group1 : DoorLockManager.reloadGuestGroups()){
                new StringBuilder().append("viewCreate GuestGroupList group name : ").append(group1.getGroupName());
            }
        }

        propertyList = view.findViewById(R.id.list_property);
        // The helper receives the guest group list and two handlers: onGroupItemClick for item
        // clicks, and onEmptyItemClick as the second handler.
        groupAdapter = new RecyclerViewHelper(getContext(), propertyList,
                DoorLockManager.reloadGuestGroups(), this::onGroupItemClick,GuestDoorControlFragment::onEmptyItemClick, true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(hostContext, RecyclerView.VERTICAL, false);
        propertyList.setLayoutManager(layoutManager);

        new StringBuilder().append("viewCreate group : ").append(group);
        // showGroup runs even without a group, so the pager position and the schedule are still
        // set up.
        if(group != null){
            showGroup(group.getGroupUid());
        }else{
            showGroup("");
        }

        // Touches on the root view and on the door area hide the group list.
        view.setOnTouchListener((View v, MotionEvent event) -> {
            return onPropertyTouch(v, event);
        });

        doorControlView.setOnTouchListener((View v, MotionEvent event) -> {
            return onDoorTouch(v, event);
        });
    }
}

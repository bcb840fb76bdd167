/*
 * Shows a group picker above two paged tabs: one lists the registered devices of the chosen group
 * and the other adds devices to it. The user can also rename a group. onCreateView picks the
 * starting group, builds the dropdown list and the tab buttons, then builds a ViewPager whose two
 * child fragments are created with that group's uid. Picking a group from the list sends the new
 * uid to both child fragments and stores it back through BaseApplication.setPushToken, so a later
 * onCreateView starts from it. A rename goes from RenameDeviceDialog to DoorApiClient, and
 * DoorLockManager and the list are updated only when the reply message is "ok".
 */
package app.jalretec;

import device.model.GroupInfo;

import androidx.core.content.res.ResourcesCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lock.connected.DeviceListFragment;
import app.lock.connected.PropertyListAdapter;
import app.lock.connected.AddDeviceFragment;

import api.DoorApiClient;
import api.ApiCallback;

import app.message.NamedMessages;

import app.doorlock.DoorLockManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.RenameDeviceDialog;

import app.ui.util.RecyclerViewHelper;

/**
 * Most fields are public and are filled in onCreateView, so they are null before the view exists.
 */
public class DevicesFragment extends Fragment {
         public ViewPager viewPager;
         public RecyclerViewHelper listAdapter;
         public PropertyListAdapter listFragment;

         public TabPagerAdapter pagerAdapter;

         public Button registeredButton;
         public Button addNewButton;
         public LinearLayout tabLayout;

         public Context context;
         public Activity activity;
         public View rootView;

         public FragmentManager fragmentManager;
         /**
          * Read only in onCreateView, where it takes priority over the stored group id.
          */
         public String pendingPropertyId;
         /**
          * Uid of the group now shown. It stays null if no group was found, and it is handed to
          * both child fragments when the pager is built.
          */
         public String selectedPropertyId;

         public RecyclerView    listView;
         public TextView        groupSelectText;
         public ImageView       homeIconImage;

         /**
          * The last rename dialog shown, kept so that a successful rename can dismiss it.
          */
         public RenameDeviceDialog renameDialog;
         public LoadingDialog progressDialog;

         /**
          * Both are created in initViewPager; group picks and refresh reach the pages through
          * these fields.
          */
         public DeviceListFragment deviceListFragment;
         public AddDeviceFragment propertyFragment;

         /**
          * Tab indexes are also ViewPager page positions, matching the order in which
          * initViewPager adds the fragments. They are constants, so selectTab can use them as case
          * labels.
          */
         public final int tabRegistered     = 0;
         public final int tabAddNew         = 1;

         public DevicesFragment() {
         }

         public static DevicesFragment newInstance() {
             DevicesFragment fragment = new DevicesFragment();
             return fragment;
         }

         @Override
         public void onAttach(@NonNull Context context) {
             super.onAttach(context);
             // Kept for the LoadingDialog, the list's layout manager and the fade animation, all
             // of which are built after attach.
             this.context = context;

             // activity stays null if the host context is not an Activity.
             if (context instanceof Activity) {
                 this.activity = (Activity) context;
             }
         }

         @Nullable
         @Override
         public View onCreateView(
                 @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                 @Nullable Bundle savedInstanceState)
         {
             rootView = inflater.inflate(R.layout.fragment_devices, container, false);

             // Relies on onAttach having already stored context.
             progressDialog = new LoadingDialog(context);

             homeIconImage = rootView.findViewById(R.id.img_home_ico_img_over);

             tabLayout = rootView.findViewById(R.id.layout_tab);

             // Must run before the header text is set below, because this is where groupSelectText
             // is found.
             onGroupSelectClickSetup();
             String groupUid = BaseApplication.getPushToken();

             GroupInfo groupInfo = null;
             // Priority is the pending id, then the stored id. An id that is set but matches no
             // group is not tried against the other source. Example: pending "A" with no group "A"
             // skips the stored id and falls through to group 0.
             if ( pendingPropertyId != null && !pendingPropertyId.equals("") ) {
                 groupInfo = DoorLockManager.findGroup(pendingPropertyId);
             } else {
                 if ( groupUid != null && !groupUid.equals("") ) {
                     groupInfo = DoorLockManager.findGroup(groupUid);
                 }
             }

             // Falls back to the first group. If there is none, the header is blanked and
             // selectedPropertyId keeps its current value.
             if ( groupInfo == null ) {
                 groupInfo = DoorLockManager.getGroupAt(0);
             }

             if ( groupInfo != null ) {
                 groupSelectText.setText(groupInfo.getGroupName());
                 selectedPropertyId = groupInfo.getGroupUid();
             } else {
                 groupSelectText.setText("");
             }

             // listView must be found before initPropertyList, which hands it to
             // RecyclerViewHelper.
             listView = rootView.findViewById(R.id.list_property);
             LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
             listView.setLayoutManager(layoutManager);
             initPropertyList();

             // The pager is built only after selectedPropertyId is settled, because both child
             // fragments take the uid in their constructors.
             initTabs();
             initViewPager();

             // Any touch that reaches the root view closes the dropdown, and returning true
             // consumes the event.
             rootView.setOnTouchListener(new View.OnTouchListener() {
                 @Override
                 public boolean onTouch(View v, MotionEvent event) {
                     listView.setVisibility(View.INVISIBLE);
                     return true;
                 }
             });

             return rootView;
         }

         /**
          * Only has an effect if called before onCreateView; a later call is not seen until the
          * view is created again.
          */
         public void setPendingPropertyId(String propertyId) {
            this.pendingPropertyId = propertyId;
         }

         public final void onGroupSelectClickSetup() {
            groupSelectText = rootView.findViewById(R.id.tv_group_select);
            // The click handler reads listAdapter only when clicked, so it can be set up before
            // initPropertyList assigns the adapter.
            groupSelectText.setOnClickListener(item -> onGroupSelectClick(item));
         }

         private void onGroupSelectClick(View item) {
             listAdapter.setVisible(true);
         }

        /**
         * Filled once from DoorLockManager.reloadGroups(); after a rename, setItems refills it.
         * Row clicks select a group and row edits open the rename dialog.
         */
        public final void initPropertyList() {
            listAdapter = new RecyclerViewHelper(getContext(), listView, DoorLockManager.reloadGroups(),
                    item -> onPropertyItemClick(item),
                    item -> onPropertyItemEdit(item));
        }

         private void onPropertyItemClick(View item) {
             // Each row carries its GroupInfo as the view tag.
             GroupInfo groupInfo = (GroupInfo) item.getTag();
             selectedPropertyId = groupInfo.getGroupUid();

             groupSelectText.setText(groupInfo.getGroupName());

             new StringBuilder().append("propListHelper : ").append(selectedPropertyId);

             // Both pages switch to the new group, then the uid is stored so the next onCreateView
             // and the rename header check use it.
             deviceListFragment.changeGroupList(selectedPropertyId);
             propertyFragment.setGroupUid(selectedPropertyId);
             BaseApplication.setPushToken(selectedPropertyId);

             // Shows the home icon and fades it out after each pick.
             fadeOutHomeIcon();
         }

         private void onPropertyItemEdit(View item) {
             GroupInfo groupInfo = (GroupInfo) item.getTag();
             showRenameDialog(groupInfo);
         }

         /**
          * Must be set before initViewPager, which passes it to DeviceListFragment, and before
          * showRenameDialog, which shows the dialog on it.
          */
         public void setFragmentManager(FragmentManager fm) {
            fragmentManager = fm;
         }

         public final void initTabs() {
             registeredButton = rootView.findViewById(R.id.btn_tab_registered_devices);
             addNewButton = rootView.findViewById(R.id.btn_tab_add_new_devices);

             this.registeredButton.setOnClickListener(item -> onRegisteredTabClick(item));
             this.addNewButton.setOnClickListener(item -> onAddNewTabClick(item));
         }

         public final void initViewPager() {
             viewPager = rootView.findViewById(R.id.pager_view);

             // Uses getFragmentManager(), not the fragmentManager field. TabPagerAdapter keys
             // pages by the fragment's hash code, and clearFragments empties its list before the
             // two pages are added.
             pagerAdapter = new TabPagerAdapter(getFragmentManager());
             pagerAdapter.clearFragments();
             viewPager.setAdapter(pagerAdapter);
             // A swipe also goes through selectTab, so the button styling follows the page whether
             // it changed by swipe or by button.
             viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                 @Override
                 public void onPageSelected(int position) {
                     selectTab(position);
                 }

                 @Override
                 public void onPageScrolled(int i, float v, int i1) {
                 }

                 @Override
                 public void onPageScrollStateChanged(int i) {
                 }
             });

             new StringBuilder().append("setViewPager : ").append(selectedPropertyId);

             deviceListFragment = new DeviceListFragment(selectedPropertyId);
             // Both children's callbacks only close the dropdown.
             deviceListFragment.setRefreshCallback(() -> hideRegisteredList());
             deviceListFragment.setFragmentManager(fragmentManager);
             propertyFragment = new AddDeviceFragment(selectedPropertyId);
             propertyFragment.setCallback(()-> hideAddNewList());

             // Adding order fixes the positions: the device list at 0 (tabRegistered) and the add
             // page at 1 (tabAddNew).
             pagerAdapter.addFragment(deviceListFragment);
             pagerAdapter.addFragment(propertyFragment);
             pagerAdapter.notifyDataSetChanged();
         }

         private void onRegisteredTabClick(View view) {
             selectTab(tabRegistered);
         }

         private void onAddNewTabClick(View view) {
             selectTab(tabAddNew);
         }

         /**
          * Restyles both buttons so one looks selected, moves the pager to the matching page and
          * closes the dropdown. An index other than 0 or 1 matches no case and only closes the
          * dropdown.
          */
         public final void selectTab(int index) {
             switch (index) {
                 case tabRegistered:
                     addNewButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_bg_not_selected, null));
                     registeredButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_bg_selected, null));

                     // The one-argument setTextAppearance exists only from API 23; older versions
                     // need the Context overload.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         addNewButton.setTextAppearance(R.style.tab_not_select_style);
                         registeredButton.setTextAppearance(R.style.tab_select_style);
                     } else {
                         addNewButton.setTextAppearance(getContext(), R.style.tab_not_select_style);
                         registeredButton.setTextAppearance(getContext(), R.style.tab_select_style);
                     }

                     viewPager.setCurrentItem(0);

                     break;
                 case tabAddNew:
                     addNewButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_bg_selected, null));
                     registeredButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.tab_bg_not_selected, null));

                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         addNewButton.setTextAppearance(R.style.tab_select_style);
                         registeredButton.setTextAppearance(R.style.tab_not_select_style);
                     } else {
                         addNewButton.setTextAppearance(getContext(), R.style.tab_select_style);
                         registeredButton.setTextAppearance(getContext(), R.style.tab_not_select_style);
                     }

                     viewPager.setCurrentItem(1);
                     break;
             }
             listView.setVisibility(View.INVISIBLE);
         }

         private void hideRegisteredList() {
             listView.setVisibility(View.INVISIBLE);
         }

         private void hideAddNewList() {
             listView.setVisibility(View.INVISIBLE);
         }
         
         /**
          * TabPagerAdapter reports every page position as changed, so notifyDataSetChanged
          * rebuilds the pages, and then the device list is asked to reload. The null checks let
          * this run before initViewPager has.
          */
         public void refresh() {
             if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
             }

             if ( deviceListFragment != null ) {
                deviceListFragment.reloadIfGroupSet();
             }
         }

         @Override
         public void onPause() {
             super.onPause();
         }

         @Override
         public void onResume() {
             super.onResume();
         }

         @Override
         public void onStop() {
             super.onStop();
         }

     /**
      * The icon is made visible so the fade can play, and the listener hides it when the fade
      * ends, until the next pick.
      */
     public final void fadeOutHomeIcon() {
         homeIconImage.setVisibility(View.VISIBLE);

         Animation fadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out_activity);
         fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
             @Override
             public void onAnimationStart(Animation animation) {
             }

             @Override
             public void onAnimationEnd(Animation animation) {
                 homeIconImage.setVisibility(View.INVISIBLE);
             }

             @Override
             public void onAnimationRepeat(Animation animation) {
             }
         });

         homeIconImage.startAnimation(fadeOutAnimation);
     }

        /**
         * Save reports back through onRenameSave with the GroupInfo captured here. The dialog is
         * shown on the fragmentManager field.
         */
        public final void showRenameDialog(GroupInfo groupInfo) {
            renameDialog =
                RenameDeviceDialog.newInstance(
                    getString(R.string.rename_property),
                    getString(R.string.rename_property_msg),
                    getString(R.string.rename_property_hint),
                    getString(R.string.cancel), getString(R.string.save_name),
                    item -> onRenameSave(groupInfo, item)
                );

            renameDialog.show(fragmentManager, "renameDialogFragment");
        }

        private void onRenameSave(GroupInfo groupInfo, View view) {
             // The dialog passes the typed name as the view's tag. A null or empty name returns
             // early and leaves the dialog open.
             String newName = (String) view.getTag();
             if ( newName == null )
                 return;

             if ( newName.equals("") )
                 return;

             renameProperty(groupInfo.getGroupUid(), newName);
        }

     /**
      * Re-enters renameProperty, so each retry checks again and retries every second until
      * BaseApplication.isAnalyticsEnabled() is true, with no retry limit.
      */
     private void retryRename(String groupUid, String newName) {
         renameProperty(groupUid, newName);
     }

        public final void renameProperty(String groupUid, String newName) {

             // not ready yet: try again in a second
             if ( !BaseApplication.isAnalyticsEnabled() ) {
                 // Posted to the main looper, so the retry and the UI work after it run on the UI
                 // thread whichever thread called this.
                 new Handler(Looper.getMainLooper()).postDelayed(() -> {
                     retryRename(groupUid, newName);
                 }, 1000);

                 return;
             }

            // The loading dialog appears only once the check passes, so no loading dialog shows
            // while a retry is waiting.
            progressDialog.showLoading();
            DoorApiClient.getInstance(context).updateDoorLockAccess(groupUid,
                    newName,
                    new ApiCallback() {

                        @Override
                        public void onSuccess(Object response) {
                            // Only a reply whose message is exactly "ok" applies the rename. Any
                            // other reply just hides the loading dialog and leaves the rename
                            // dialog open.
                            if ( ((NamedMessages.MessageResponse)response).getMessage().equals("ok") ) {
                                DoorLockManager.renameGroup(groupUid, newName);
                                listAdapter.setItems(DoorLockManager.reloadGroups());
                                String currentUid = BaseApplication.getPushToken();
                                // The header follows the stored current uid, not
                                // selectedPropertyId. Example: with "G1" stored, renaming "G2"
                                // updates the list but leaves the header unchanged.
                                if ( currentUid != null && currentUid.equals(groupUid) ) {
                                    groupSelectText.setText(newName);
                                }

                                if (renameDialog != null) {
                                    renameDialog.dismiss();
                                }
                            }
                            // Runs for every success reply, whether or not the message was "ok".
                            progressDialog.hideLoading();
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            // A failure only hides the loading dialog; the rename dialog stays
                            // open for another try.
                            progressDialog.hideLoading();
                        }
            });
        }
    }

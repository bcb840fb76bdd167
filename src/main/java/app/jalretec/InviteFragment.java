/*
 * Shows a group picker above two paged tabs, guests and family, for the group chosen in
 * BaseApplication, and lets the user rename a group. onCreateView takes the stored group id, or
 * the first group when none is stored. It then builds the dropdown list, the tab buttons and a
 * ViewPager with a GuestListFragment at page 0 and a FamilyFragment at page 1, both created with
 * that uid, and the pager opens on page 1. Choosing a group in the list sends its uid to both
 * pages and stores it back through BaseApplication.setPushToken. A rename goes to DoorApiClient,
 * and a failed request shows a snackbar through InfoToast.
 */
package app.jalretec;

import device.model.GroupInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.enums.ToastIcon;

import app.ui.util.InfoToast;
import app.ui.util.RecyclerViewHelper;

import api.DoorApiClient;
import api.ApiCallback;

import app.message.NamedMessages;

import app.doorlock.DoorLockManager;

import app.ui.dialog.LoadingDialog;
import app.ui.dialog.RenameDeviceDialog;

import app.family.FamilyFragment;
import app.family.GuestListFragment;

public class InviteFragment extends Fragment {
         public final String tag = this.getClass().getSimpleName();

         public ViewPager viewPager;
         public RecyclerViewHelper listAdapter;
         public TabPagerAdapter pagerAdapter;
         public Button guestsButton;
         public Button familyButton;

         public Context context;
         public Activity activity;
         public View rootView;

         /**
          * Uid of the group now shown. It stays null if no group was found, and it is passed to
          * both pages when the pager is built.
          */
         public String selectedPropertyId;

         public RecyclerView    listView;
         public TextView        propertyNameText;
         public ImageView       homeIconImage;

         /**
          * The last rename dialog shown, kept so that a successful rename can dismiss it.
          */
         public RenameDeviceDialog renameDialog;
         public LoadingDialog progressDialog;

         /**
          * familyFragment holds the GuestListFragment (page 0, guests tab), and guestFragment
          * holds the FamilyFragment (page 1, family tab).
          */
         public GuestListFragment familyFragment;
         public FamilyFragment guestFragment;

         /**
          * Tab indexes are also page positions, matching the order in which initViewPager adds the
          * fragments.
          */
         public final int tabGuests      = 0;
         public final int tabFamily    = 1;

         public InviteFragment() {
         }

         public static InviteFragment newInstance() {
             InviteFragment fragment = new InviteFragment();
             return fragment;
         }

         @Override
         public void onAttach(@NonNull Context context) {
             super.onAttach(context);
             this.context = context;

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
             rootView = inflater.inflate(R.layout.fragment_invite, container, false);

             // Relies on onAttach having already stored context.
             progressDialog = new LoadingDialog(context);

             homeIconImage = rootView.findViewById(R.id.img_home_ico_over);

             // The pager is found here and again in initViewPager; both lookups return the same
             // view.
             viewPager = rootView.findViewById(R.id.pager_view);

             // Must run before the header text is set below, because this is where
             // propertyNameText is found.
             initGroupSelect();

             String groupUid = BaseApplication.getPushToken();
             GroupInfo groupInfo = null;
             // Only an empty or missing stored id falls back to group 0. A stored id that matches
             // no group leaves groupInfo null, so the header is blanked and selectedPropertyId
             // keeps its value. Example: stored "X" with no group "X" gives an empty header.
             if ( groupUid == null || groupUid.equals("") ) {
                groupInfo = DoorLockManager.getGroupAt(0);
             } else {
                 groupInfo = DoorLockManager.findGroup(groupUid);
             }

             if ( groupInfo != null ) {
                 propertyNameText.setText(groupInfo.getGroupName());
                 selectedPropertyId = groupInfo.getGroupUid();
             } else {
                 propertyNameText.setText("");
             }

             // listView must be found before initPropertyList, which hands it to
             // RecyclerViewHelper.
             listView = rootView.findViewById(R.id.list_property);
             LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
             listView.setLayoutManager(layoutManager);
             initPropertyList();

             initTabs();
             // Runs after selectedPropertyId is settled, because both pages take the uid in their
             // constructors.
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

         public final void initGroupSelect() {
             propertyNameText = rootView.findViewById(R.id.tv_group_select);
             // The click reads listAdapter only when it happens, so the adapter can be assigned
             // afterwards in onCreateView.
             propertyNameText.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     listAdapter.setVisible(true);
                 }
             });
         }

        /**
         * Filled once from DoorLockManager.reloadGroups(); a successful rename refills it with
         * setItems.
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

             propertyNameText.setText(groupInfo.getGroupName());

             new StringBuilder().append("propListHelper : ").append(selectedPropertyId);
             // Both pages switch to the new group, then the uid is stored so the next onCreateView
             // and the rename header check use it.
             guestFragment.setDoorLockGroupUid(selectedPropertyId);
             familyFragment.setGroupUid(selectedPropertyId);
             BaseApplication.setPushToken(selectedPropertyId);

             fadeOutHomeIcon();
         }

         private void onPropertyItemEdit(View item) {
             GroupInfo groupInfo = (GroupInfo) item.getTag();
             showRenameDialog(groupInfo);
         }

         public final void initTabs() {
             guestsButton = rootView.findViewById(R.id.btn_tab_guests);
             familyButton = rootView.findViewById(R.id.btn_tab_family);

             this.guestsButton.setOnClickListener(item -> onGuestsTabClick(item));
             this.familyButton.setOnClickListener(item -> onFamilyTabClick(item));
         }

         public final void initViewPager() {
             viewPager = rootView.findViewById(R.id.pager_view);

             // TabPagerAdapter keys pages by the fragment's hash code, and clearFragments empties
             // its list before the two pages are added.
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

             familyFragment = new GuestListFragment(selectedPropertyId);
             // Both callbacks only close the dropdown.
             familyFragment.setListener(() -> hideGuestsList());
             guestFragment = new FamilyFragment(selectedPropertyId);
             guestFragment.setActionListener(() -> hideFamilyList());

             // Adding order fixes the positions: the GuestListFragment at 0 (tabGuests) and the
             // FamilyFragment at 1 (tabFamily).
             pagerAdapter.addFragment(familyFragment);
             pagerAdapter.addFragment(guestFragment);
             pagerAdapter.notifyDataSetChanged();

             // Starts on the family tab, page 1, and styles the two buttons to match.
             selectTab(tabFamily);
         }

         /**
          * Returns at once if no Activity was attached. The text and the coordinator view are read
          * on the calling thread, and the snackbar itself is posted to the UI thread.
          */
         public final void showToast(ToastIcon icon, int resId) {
             if (activity == null) return;

             new StringBuilder().append("showToast : ").append(activity.getClass().getSimpleName());

             final String toastMsg = activity.getString(resId);
             final View view = activity.findViewById(R.id.layout_coordinator);
             activity.runOnUiThread(() -> {
                 showSnackbar(view, icon, toastMsg);
             });
         }

         private void showSnackbar(View view, ToastIcon icon, String message) {
            InfoToast.showSnackbar(activity, view, icon, message);
         }
         
         private void onGuestsTabClick(View view) {
             selectTab(tabGuests);
         }

         private void onFamilyTabClick(View view) {
             selectTab(tabFamily);
         }

         /**
          * Restyles both buttons so one looks selected, moves the pager to the matching page and
          * closes the dropdown. An index other than 0 or 1 matches no case and only closes the
          * dropdown.
          */
         public final void selectTab(int index) {
             switch (index) {
                 case tabGuests:
                     guestsButton.setBackground(getResources().getDrawable(R.drawable.tab_bg_selected));
                     familyButton.setBackground(getResources().getDrawable(R.drawable.tab_bg_not_selected));

                     // The one-argument setTextAppearance exists only from API 23; older versions
                     // need the Context overload.
                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         guestsButton.setTextAppearance(R.style.tab_select_style);
                         familyButton.setTextAppearance(R.style.tab_not_select_style);
                     } else {
                         guestsButton.setTextAppearance(getContext(), R.style.tab_select_style);
                         familyButton.setTextAppearance(getContext(), R.style.tab_not_select_style);
                     }

                     viewPager.setCurrentItem(0);
                     break;
                 case tabFamily:
                     guestsButton.setBackground(getResources().getDrawable(R.drawable.tab_bg_not_selected));
                     familyButton.setBackground(getResources().getDrawable(R.drawable.tab_bg_selected));

                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                         guestsButton.setTextAppearance(R.style.tab_not_select_style);
                         familyButton.setTextAppearance(R.style.tab_select_style);
                     } else {
                         guestsButton.setTextAppearance(getContext(), R.style.tab_not_select_style);
                         familyButton.setTextAppearance(getContext(), R.style.tab_select_style);
                     }
                     
                     viewPager.setCurrentItem(1);
                     break;
             }
             listView.setVisibility(View.INVISIBLE);
         }

         private void hideGuestsList() {
             listView.setVisibility(View.INVISIBLE);
         }

         private void hideFamilyList() {
             listView.setVisibility(View.INVISIBLE);
         }
         
         /**
          * TabPagerAdapter reports every page position as changed, so this rebuilds the pages. The
          * null check lets it run before initViewPager has.
          */
         public void refresh() {
             if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
             }
         }

         @Override
         public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
             super.onViewCreated(view, savedInstanceState);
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
         * Save reports back through onRenameSave with the GroupInfo captured here.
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

            // Unlike DevicesFragment, the dialog is shown with this fragment's own manager from
            // getFragmentManager().
            renameDialog.show(getFragmentManager(), "renameDialogFragment");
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
      * Re-enters renameProperty, so each retry checks again and retries every second, with no
      * limit, until BaseApplication.isAnalyticsEnabled() is true.
      */
     private void retryRename(String groupUid, String newName) {
         renameProperty(groupUid, newName);
     }

        public final void renameProperty(String groupUid, String newName) {

             // not ready yet: try again in a second
             if ( !BaseApplication.isAnalyticsEnabled() ) {
                 // The no-argument Handler binds to the looper of the calling thread, so the retry
                 // runs on that same thread.
                 new Handler().postDelayed(() -> {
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
                                // updates only the list.
                                if ( currentUid != null && currentUid.equals(groupUid) ) {
                                    propertyNameText.setText(newName);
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
                            new StringBuilder().append("fail : ").append(errorMsg);
                            // On failure the loading dialog is hidden and the permission_error
                            // text is shown as a snackbar; the rename dialog stays open.
                            progressDialog.hideLoading();
                            showToast(ToastIcon.LIGHT_BULB, R.string.permission_error);
                        }
            });
        }
    }

/*
 * Shows the lock event history for one door lock, chosen first by group (property) from a
 * drop-down list and then by lock from a spinner filtered to that group. onCreateView picks the
 * starting group from BaseApplication's push token, or the first group when the token is null or
 * empty, then builds the property list, the paging scroll listener and the spinner. A spinner
 * selection calls requestLockEvents, which loads the first page; scrolling to the bottom calls
 * requestEventsFromOffset for the next page. lockEvents holds the raw records and lockEventItems
 * holds the adapter rows built from them, plus two trailing marker rows. Every API call is put off
 * in one-second retries until BaseApplication.isAnalyticsEnabled() returns true.
 */
package app.jalretec;

import device.model.DeviceInfo;
import device.model.GroupInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.DoorLockManager;
import app.family.GroupSpinnerAdapter;
import app.history.ui.HistoryAdapter;
import app.lock.connected.PropertyListAdapter;
import app.message.NamedMessages;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.RenameDeviceDialog;
import app.ui.enums.ToastIcon;
import app.ui.util.AppUtils;
import app.ui.util.InfoToast;
import app.ui.util.RecyclerViewHelper;
import app.wifi.LabelTriple;
import app.wifi.ScanRecord;

import lockevent.LockEventRecord;
import lockevent.LockEventResponse;

public class DoorLockHistoryFragment extends Fragment {
  /**
   * Page size for both the first request and each offset request; with 30 events loaded, the next
   * offset is 30.
   */
  public final Integer pageSize = 30;
  public final String logTag = DoorLockHistoryFragment.class.getSimpleName();
  public Context context;
  public Activity activity;
  public TextView groupTitle;
  public RecyclerView propertyRecyclerView;
  public PropertyListAdapter filter;
  public RecyclerViewHelper propertyListHelper;
  public GroupSpinnerAdapter groupAdapter;

  public Spinner groupSpinner;

  public HistoryAdapter lockEventAdapter;
  public RecyclerView eventRecyclerView;

  public LoadingDialog loadingIndicator;
  public SwipeRefreshLayout swipeRefresh;
  public ConstraintLayout emptyLayout;

  /**
   * Uid of the group whose locks fill the spinner; populateGroupSpinner compares each device's
   * group uid with it.
   */
  public String propertyUid;
  public String pendingUid;
  public View rootView;
  public ImageView overlayImage;
  /**
   * Set to -1 by requestLockEvents, so displayLockEvents scrolls to position -1 + 1 = 0.
   * requestEventsFromOffset sets it to the last loaded index.
   */
  public int scrollPosition;
  public ArrayList<LabelTriple> groupItems = new ArrayList<>();
  /**
   * Adapter rows: one ScanRecord per record in lockEvents, in the same order, followed by two
   * marker rows. appendEventsToList depends on the markers being the last two entries.
   */
  public ArrayList<ScanRecord> lockEventItems = new ArrayList<>();
  /**
   * Stays null until the first successful response, so requestEventsFromOffset and the error path
   * of requestLockEvents check it for null.
   */
  public ArrayList<LockEventRecord> lockEvents;

  public RenameDeviceDialog renameDialog;
  public String doorLockUid;



  public static DoorLockHistoryFragment newInstance() {
    return new DoorLockHistoryFragment();
  }

  private void showToast(int stringId, ToastIcon icon) {
    // The snackbar is anchored to the activity's R.id.layout_coordinator view, so this needs a
    // non-null activity. postToast checks that before it calls here.
    Log.d(logTag,"showToast : " + activity.getClass().getSimpleName());
    String text = activity.getString(stringId);
    View snackBar = activity.findViewById(R.id.layout_coordinator);
    activity.runOnUiThread(() -> showSnackbar(snackBar,icon,text));
  }

  // Action when history data empty and link clicked
  private void openHomePage(View view) {
    // Also set as the click listener of the whole empty-state description by highlightLink, not
    // only of the bold word.
    String url = getContext().getString(R.string.link_home_page);
    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    getContext().startActivity(i);
  }

  private void retryRename(String groupUid, String alias) {
    sendRename(groupUid,alias);
  }

  /**
   * Makes the overlay visible first, so the fade runs even when it was hidden. The listener hides
   * it again once the animation ends.
   */
  public final void fadeOutOverlay() {
    overlayImage.setVisibility(View.VISIBLE);
    Animation fadeout = AnimationUtils.loadAnimation(context,R.anim.fade_out_activity);
    fadeout.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        overlayImage.setVisibility(View.INVISIBLE);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
    overlayImage.startAnimation(fadeout);
  }

  public final void showRenameDialog(GroupInfo currentGroup) {
    // The confirm lambda captures currentGroup, so the rename goes to the group whose edit icon
    // was tapped, whatever group is selected later.
    renameDialog = RenameDeviceDialog.newInstance(getString(R.string.rename_property),
        getString(R.string.rename_property_msg),
        getString(R.string.rename_property_hint),
        getString(R.string.cancel),
        getString(R.string.save_name),
      (view) -> onRenameConfirmed(currentGroup,view));
    renameDialog.show(getFragmentManager(), "renameDialogFragment");
  }

  /**
   * Returning true consumes the touch on the root view, so a tap outside the property list only
   * closes it.
   */
  private boolean onRootTouch(View view, MotionEvent event) {
    propertyRecyclerView.setVisibility(View.INVISIBLE);
    return true;
  }
  private void onRenameConfirmed(GroupInfo groupInfo, View saveButton) {
    // The dialog passes the typed name on the save button's tag. A null or empty name sends
    // nothing and leaves the dialog open.
    String newName = (String)saveButton.getTag();
    if(newName != null && !newName.equals("")) {
      sendRename(groupInfo.getGroupUid(), newName);
    }
  }
  /**
   * The spinner indicator is stopped at once, not when the response arrives, so a slow reply shows
   * no refresh state.
   */
  private void refreshEvents() {
    requestLockEvents(doorLockUid);
    swipeRefresh.setRefreshing(false);
    propertyRecyclerView.setVisibility(View.INVISIBLE);
  }
  /**
   * Request update events
   * @param doorLockUid - target doorLockUid
   */
  private void retryRequestEvents(String doorLockUid) {
    requestLockEvents(doorLockUid);
  }

  /**
   * Request additional events as paging
   * @param doorLockUid - target doorLockUid
   */
  private void retryLoadMoreEvents(String doorLockUid) {
    requestEventsFromOffset(doorLockUid);
  }

  private void showPropertyList(View view) {
    propertyListHelper.setVisible(true);
  }

  /**
   * Callback for property selected from list
   * @param view - selected property item view
   */
  private void onPropertySelected(View view) {
    // Row views carry their GroupInfo as the tag. The chosen uid becomes the push token, so the
    // same group is preselected the next time the view is created.
    GroupInfo selected = (GroupInfo)view.getTag();
    propertyUid = selected.getGroupUid();
    groupTitle.setText(selected.getGroupName());
    BaseApplication.setPushToken(propertyUid);
    Log.d(logTag,"propListHelper : " + propertyUid);
    // Rebuilds the spinner with only this group's locks. Any selection that results loads that
    // lock's events.
    populateGroupSpinner();
    fadeOutOverlay();
  }

  /**
   * Callback for edit icon clicked on property item
   * @param view - property item view row
   */
  private void onPropertyEdit(View view) {
    GroupInfo selected = (GroupInfo)view.getTag();
    showRenameDialog(selected);
  }

  /**
   * Returns false, unlike onRootTouch, so the spinner still gets the touch and opens while the
   * property list is hidden.
   */
  private boolean onSpinnerTouch(View view, MotionEvent event) {
    propertyRecyclerView.setVisibility(View.INVISIBLE);
    return false;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // Kept for the animation, the rename API call and postToast. activity stays null when the host
    // context is not an Activity, and then postToast shows nothing.
    this.context = context;
    if(context instanceof Activity){
      this.activity =(Activity) context;
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_history,container,false);
    loadingIndicator = new LoadingDialog(getContext());

    overlayImage = rootView.findViewById(R.id.tv_home_ico_img_over);

    // Must run before the group lookup below, because that code writes into groupTitle.
    setupGroupSelector();

    GroupInfo groupInfo = null;
    // A null or empty push token falls back to the group at index 0. A non-empty token that
    // findGroup cannot match gives null and leaves the title blank with no selector icon.
    if (BaseApplication.getPushToken() == null || BaseApplication.getPushToken().equals("")) {
      groupInfo = DoorLockManager.getGroupAt(0);
    } else {
      groupInfo = DoorLockManager.findGroup(BaseApplication.getPushToken());
    }

    if (groupInfo != null) {
      Drawable drawable = ResourcesCompat.getDrawable(getResources(),R.drawable.ic_select,null);
      groupTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null);

      groupTitle.setText(groupInfo.getGroupName());
      // Storing the uid back as the push token means a fallback to group 0 is remembered as the
      // current group.
      propertyUid = groupInfo.getGroupUid();
      BaseApplication.setPushToken(groupInfo.getGroupUid());
    } else {
      groupTitle.setText("");
      groupTitle.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    // Property list
    propertyRecyclerView = rootView.findViewById(R.id.list_property);
    LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
    propertyRecyclerView.setLayoutManager(layoutManager);
    // Needs the layout manager set on the line before, and the property list itself must exist
    // before setupViews, since the scroll listener there hides it.
    setupPropertyList();

    // Root click listener
    rootView.setOnTouchListener((view,event) -> onRootTouch(view,event));

    setupViews();
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  /**
   * Group selector callback
   */
  public AdapterView.OnItemSelectedListener groupSelectedListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      // Spinner items are LabelTriple objects whose center holds the door lock uid.
      // populateGroupSpinner builds them that way.
      LabelTriple triple = (LabelTriple)parent.getItemAtPosition(position);
      doorLockUid = triple.getCenter();
      requestLockEvents(doorLockUid);
      // The chosen lock is stored as the app setting, and populateGroupSpinner reads it back to
      // restore this selection when the spinner is rebuilt.
      BaseApplication.setSettings(DoorLockManager.findDoorLock(doorLockUid));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
  };

  /**
   * History recyclerView object initialize
   */
  public final void setupViews() {
    emptyLayout = rootView.findViewById(R.id.layout_history_empty_external);
    emptyLayout.setVisibility(View.GONE);

    swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
    // A pull to refresh reloads the first page for the current doorLockUid through refreshEvents.
    swipeRefresh.setOnRefreshListener(() -> refreshEvents());

    TextView t = rootView.findViewById(R.id.tv_empty_description);
    t.setText(getString(R.string.history_data_empty_msg));
    // The link word must appear in the message string, because highlightLink puts its spans at the
    // first match.
    highlightLink(t,getString(R.string.history_data_empty_msg_link_word));

    groupSpinner = rootView.findViewById(R.id.spinner);
    eventRecyclerView = rootView.findViewById(R.id.recycler_view);
    eventRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Paging is only tried once scrolling stops and the list cannot move further down, so one
        // fling to the end sends one offset request.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
          if(!recyclerView.canScrollVertically(1)) {
            requestEventsFromOffset(doorLockUid);
          }
        }
        // Any scroll state change, including idle, hides the property list.
        propertyRecyclerView.setVisibility(View.INVISIBLE);
      }
    });
    // The header shows today's device date in the default locale, such as a full weekday, month
    // name, two-digit day and four-digit year.
    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyyy", Locale.getDefault());
    TextView today = rootView.findViewById(R.id.tv_date);
    today.setText(sdf.format(System.currentTimeMillis()));

    populateGroupSpinner();

  }

  public final void setupGroupSelector() {
    groupTitle = rootView.findViewById(R.id.tv_group_select);
    groupTitle.setOnClickListener((view) -> showPropertyList(view));
  }

  public void setPendingUid(String groupUid) {
    pendingUid = groupUid;
  }
  /**
   * Display received event parsed data
   * @param events - received, parsed event list
   */
  public final void displayLockEvents(ArrayList<LockEventRecord> events) {
    // Sorts the passed list in place, newest timestamp first. Since requestLockEvents passes
    // lockEvents itself, the stored list ends up in the same order as the rows.
    Collections.sort(events, new Comparator<LockEventRecord>() {
      @Override
      public int compare(LockEventRecord o1, LockEventRecord o2) {
        long t1 = o1.getTimestamp() * 1000L;
        long t2 = o2.getTimestamp() * 1000L;
        if (t1 > t2) {
          return -1;
        } else if (t1 < t2) {
          return 1;
        }
        return 0;
      }
    });
    // Each call sets a fresh layout manager and, below, a new adapter, replacing whatever list was
    // shown.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    eventRecyclerView.setLayoutManager(layoutManager);

    // Clearing also drops the old marker rows, so the new list ends with exactly one pair.
    lockEventItems.clear();

    for(LockEventRecord record : events) {
      Log.d(logTag,"lockEvent Seq : " + record.getSeq() + " ");
      ScanRecord sr = new ScanRecord();
      sr.setPriority(record.getPriority());

      sr.setLabel(record.getLabel());
      sr.setCount(record.getCount());
      sr.setTimestamp(record.getTimestamp());
      sr.setSource(record.getSource());
      lockEventItems.add(sr);
    }

    // Trailing marker items for the adapter
    ScanRecord charRecord = new ScanRecord();
    charRecord.setTimestamp(System.currentTimeMillis()/1000L);
    charRecord.setCount(0);
    ScanRecord descRecord = new ScanRecord();
    charRecord.setTimestamp(System.currentTimeMillis()/1000L);
    descRecord.setCount(99);
    lockEventItems.add(charRecord);
    lockEventItems.add(descRecord);

    // When getActivity() returns null, the item list is updated but no adapter is attached, and the method
    // returns early.
    if(getActivity() == null) {
      return;
    }
    lockEventAdapter = new HistoryAdapter(getContext(),lockEventItems);
    eventRecyclerView.setAdapter(lockEventAdapter);
    // With scrollPosition at -1 from requestLockEvents, this shows row 0, the newest event.
    eventRecyclerView.scrollToPosition(scrollPosition + 1);
  }

  /**
   * Append received event parsed data
   * @param events - received, parsed event list
   */
  public final void appendEventsToList(ArrayList<LockEventRecord> events) {
    // Only the new page is sorted, newest first. It goes after the earlier rows without re-sorting
    // the whole list, so the order depends on the server returning each page as older events.
    Collections.sort(events,new Comparator<LockEventRecord>() {
      @Override
      public int compare(LockEventRecord o1, LockEventRecord o2) {
        long t1 = o1.getTimestamp() * 1000L;
        long t2 = o2.getTimestamp() * 1000L;
        if (t1 > t2) {
          return -1;
        } else if (t1 < t2) {
          return 1;
        }
        return 0;
      }
    });

    // Needs lockEvents to be non-null. requestEventsFromOffset only gets here after a first page
    // has set it.
    lockEvents.addAll(events);

    // Drops the two marker rows so they can be added again after the new rows. remove(lastPos)
    // takes the last row, then lastPos - 1 is the new last row. With 2 or fewer rows nothing is
    // removed.
    if(lockEventItems.size() > 2) {
      int lastPos = lockEventItems.size()-1;
      lockEventItems.remove(lastPos);
      lockEventItems.remove(lastPos-1);
    }

    for(LockEventRecord record : events) {
      ScanRecord sr = new ScanRecord();
      sr.setPriority(record.getPriority());

      sr.setLabel(record.getLabel());
      sr.setCount(record.getCount());
      sr.setTimestamp(record.getTimestamp());
      sr.setSource(record.getSource());
      lockEventItems.add(sr);
    }

    // Trailing marker items for the adapter
    ScanRecord charRecord = new ScanRecord();
    charRecord.setTimestamp(System.currentTimeMillis()/1000L);
    charRecord.setCount(0);
    ScanRecord descRecord = new ScanRecord();
    charRecord.setTimestamp(System.currentTimeMillis()/1000L);
    descRecord.setCount(99);
    lockEventItems.add(charRecord);
    lockEventItems.add(descRecord);

    // Reuses the adapter made by displayLockEvents. That adapter exists only if an activity was
    // attached at the first display.
    lockEventAdapter.notifyDataSetChanged();
  }

  /**
   * Add properties to dropdown
   */
  public final void setupPropertyList() {
    // The list is filled from DoorLockManager.reloadGroups(). Taps call onPropertySelected and
    // edit icons call onPropertyEdit; the helper shows or hides the list.
    propertyListHelper = new RecyclerViewHelper(getContext(),propertyRecyclerView,DoorLockManager.reloadGroups(),
        (view) -> onPropertySelected(view),
        (view) -> onPropertyEdit(view));

  }

  /**
   * Add doorlocks to dropdown
   */
  public final void populateGroupSpinner() {
    // When the lock list is null, the spinner and its listeners are left as they were and no
    // selection is restored.
    if (DoorLockManager.reloadDoorLocks() != null) {
      if (groupItems != null) {
        groupItems.clear();
      }
      for (DeviceInfo selected : DoorLockManager.reloadDoorLocks()) {
        // Only locks whose group uid equals propertyUid are listed. If propertyUid is null, no
        // lock matches and the spinner is empty.
        if (selected.getGroupUid().equals(propertyUid)) {
          LabelTriple item = new LabelTriple();
          item.setRight(selected.getName());
          item.setCenter(selected.getDoorLockUid());
          item.setLeft(selected.getBleMac());
          groupItems.add(item);
        }
      }
    } else {
      return;
    }

    groupAdapter = new GroupSpinnerAdapter(getContext(),groupItems);
    groupSpinner.setAdapter(groupAdapter);
    // The drop-down opens 50 dp below the spinner, converted to pixels.
    groupSpinner.setDropDownVerticalOffset(AppUtils.dpToPixels(50));

    groupSpinner.setOnItemSelectedListener(groupSelectedListener);
    groupSpinner.setOnTouchListener((view,event) -> onSpinnerTouch(view,event));
    AppUtils.setSpinnerDropDownWidth(groupSpinner);

    // Restores the lock last stored by groupSelectedListener if it belongs to this group.
    // Otherwise the spinner keeps its default position.
    DeviceInfo cur = BaseApplication.getSettings();
    if(cur != null) {
      for (LabelTriple groupItem : groupItems) {
        if (groupItem.getCenter().equals(cur.getDoorLockUid())) {
          groupSpinner.setSelection(groupItems.indexOf(groupItem));
          break;
        }
      }
    }
    groupAdapter.notifyDataSetChanged();
  }

  /**
   * Show toast for API request state
   * @param icon - toast icon type
   * @param resourceId - string resource id
   */
  public final void postToast(ToastIcon icon,int resourceId) {
    // Toasts are shown only while an activity is attached and isAdded() is true.
    if(activity != null && isAdded()) {
      // The runnable runs on the UI thread and calls showToast, which posts again to the UI thread
      // before it shows the snackbar.
      activity.runOnUiThread(() -> showToast(resourceId,icon));
    }
  }

  /**
   * Make link at outside card description
   * @param textView - textview of description label
   * @param linkText - link string at text
   */
  public final void highlightLink(TextView textView, String linkText) {
    // The span covers the first occurrence of linkText. For the text "Visit home page" and the
    // link "home page", start is 6 and end is 15.
    String linkTxt = textView.getText().toString();
    int linkStart = linkTxt.indexOf(linkText);
    int linkEnd = linkStart + linkText.length();

    // The click is handled by this listener on the whole view; the spans only make the word bold
    // and blue.
    textView.setOnClickListener((view) -> openHomePage(view));
    SpannableString spannableString = new SpannableString(linkTxt);
    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
    ForegroundColorSpan fcs = new ForegroundColorSpan(AppUtils.getColorCompat(getContext(),R.color.dodgerBlue));
    spannableString.setSpan(boldSpan,linkStart, linkEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(fcs,linkStart, linkEnd,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    textView.setText(spannableString);
  }

  /**
   * Show snackbar for API request state
   * @param view - snackbar view
   * @param icon - toast icon type
   * @param message - text message
   */
  private void showSnackbar(View view, ToastIcon icon, String message) {
    InfoToast.showSnackbar(activity,view,icon,message);
  }

  /**
   * Send rename property
   * @param groupUid -  target groupUid
   * @param alias - changed name of property
   */
  public final void sendRename(String groupUid, String alias) {
    // Until analytics is enabled, the same rename is retried every second through retryRename,
    // with no limit.
    if(BaseApplication.isAnalyticsEnabled() != true) {
      Handler h = new Handler(Looper.getMainLooper());
      h.postDelayed(() -> retryRename(groupUid,alias),1000L);
      return;
    }
    loadingIndicator.showLoading();
    DoorApiClient api = DoorApiClient.getInstance(context);
    api.updateDoorLockAccess(groupUid,alias,new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        NamedMessages.MessageResponse rsp = (NamedMessages.MessageResponse) result;
        // Only an "ok" message updates the cached group name and the list. Any other message only
        // hides the loading dialog and leaves the rename dialog open.
        if(rsp.getMessage().equals("ok")) {
          DoorLockManager.renameGroup(groupUid,alias);
          propertyListHelper.setItems(DoorLockManager.reloadGroups());
          // The title is changed only when the renamed group is the current one, which is the one
          // stored as the push token.
          if(BaseApplication.getPushToken().equals(groupUid)) {
            groupTitle.setText(alias);
          }
          if(renameDialog != null) {
            renameDialog.dismiss();
          }
        }
        loadingIndicator.hideLoading();
      }

      @Override
      public void onError(String error) {
        loadingIndicator.hideLoading();
      }
    });
  }

  /**
   * Request events from initial position
   * @param doorLockUid - target doorLockUid
   */
  public final void requestLockEvents(String doorLockUid) {
    // Like sendRename, this waits in one-second steps until analytics is enabled, then sends the
    // request with the last doorLockUid given.
    if(BaseApplication.isAnalyticsEnabled() != true) {
      Handler h = new Handler(Looper.getMainLooper());
      h.postDelayed(() -> retryRequestEvents(doorLockUid),1000L);
      return;
    }
    scrollPosition = -1;
    DoorApiClient api = DoorApiClient.getInstance(getContext());
    // Asks for the first page: offset 0 and pageSize items for this lock.
    api.setDoorLockPassword(doorLockUid,0,pageSize,new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        LockEventResponse rsp = (LockEventResponse)result;
        if(rsp.getMessage().equals("ok")) {
          // An empty or null payload shows the empty-state layout and turns off pull to refresh,
          // so a lock with no events cannot be refreshed by swiping.
          if( (rsp.getPayload() != null) && (rsp.getPayload().size() > 0) ) {
            postToast(ToastIcon.CHECK_OK, R.string.history_data_refresh_toast);
            emptyLayout.setVisibility(View.GONE);
            eventRecyclerView.setVisibility(View.VISIBLE);
            swipeRefresh.setEnabled(true);
          } else {
            emptyLayout.setVisibility(View.VISIBLE);
            eventRecyclerView.setVisibility(View.INVISIBLE);
            swipeRefresh.setEnabled(false);
          }
          // A null payload becomes an empty list, so later offset requests see size 0 and stop
          // early.
          lockEvents = (rsp.getPayload() != null) ? rsp.getPayload() : new ArrayList<>();
          displayLockEvents(lockEvents);

          Log.d(logTag,"reqDoorLockEvent doorLockUid = " + doorLockUid);
          Log.d(logTag,"reqDoorLockEvent event count = " + lockEvents.size());

          for(LockEventRecord record : lockEvents) {
            Date d = new Date(record.getTimestamp()*1000L);
            DateFormat format = SimpleDateFormat.getDateTimeInstance();
            Log.d(logTag,"reqDoorLockEvent event = " + record + " " + format.format(d));
          }
        }
        rsp.getMessage();
      }

      @Override
      public void onError(String error) {
        // On error, previously loaded events are cleared and only the marker rows stay. Before any
        // first load, nothing changes.
        if(lockEvents != null) {
          lockEvents.clear();
          displayLockEvents(lockEvents);
        }
      }
    });
  }

  /**
   * Request additional events from offset
   * @param doorLockUid - target doorLockUid
   */
  public final void requestEventsFromOffset(String doorLockUid) {
    if(BaseApplication.isAnalyticsEnabled() != true) {
      Handler h = new Handler(Looper.getMainLooper());
      h.postDelayed(() -> retryLoadMoreEvents(doorLockUid),1000L);
      return;
    }

    // Paging needs at least one loaded event. With nothing loaded, scrollPosition goes back to -1
    // and no request is sent.
    if(lockEvents != null && lockEvents.size() > 0) {
      scrollPosition = lockEvents.size()-1;
    } else {
      scrollPosition = -1;
      return;
    }
    // The offset is the count already held. After two full pages it is 60, and the server is asked
    // for items 60 to 89.
    int offset = lockEvents.size();

    Log.d(logTag,"reqDoorLockEventOffset offset = " + offset);
    DoorApiClient api = DoorApiClient.getInstance(getContext());
    api.setDoorLockPassword(doorLockUid,offset,pageSize,new ApiCallback() {
      @Override
      public void onSuccess(Object result) {
        LockEventResponse rsp = (LockEventResponse)result;
        Log.d(logTag,"reqDoorLockEventOffset msg = " + rsp.getMessage());
        Log.d(logTag,"reqDoorLockEventOffset payload = " + rsp.getPayload() + " " + (rsp.getPayload() != null ? rsp.getPayload().size() : 0));

        // The message is checked before the payload; the log lines above call size() only on a
        // non-null payload.
        if(rsp.getMessage().equals("ok") && ((rsp.getPayload() != null) && rsp.getPayload().size() > 0)) {
          postToast(ToastIcon.CHECK_OK, R.string.history_data_refresh_toast);
          Log.d(logTag,"reqDoorLockEventOffset doorLockUid = " + doorLockUid);
          Log.d(logTag,"reqDoorLockEventOffset event count = " + rsp.getPayload().size());

          for(LockEventRecord record : rsp.getPayload()) {
            Date d = new Date(record.getTimestamp()*1000L);
            DateFormat format = SimpleDateFormat.getDateTimeInstance();
            Log.d(logTag,"reqDoorLockEventOffset event = " + record + " " + format.format(d));
          }
          // Only a non-empty "ok" page is appended. An empty page or an error leaves the list as
          // it is, so scrolling further sends the same offset again.
          appendEventsToList(rsp.getPayload());
        }
        rsp.getMessage();
      }

      @Override
      public void onError(String error) {
      }
    });
  }


  public void loadHistory() {
    // groupAdapter is set only after populateGroupSpinner finds a lock list, so events are not
    // requested before the spinner exists.
    if(groupAdapter != null) {
      requestLockEvents(doorLockUid);
    }
  }


}

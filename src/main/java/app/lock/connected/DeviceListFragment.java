/*
 * Shows the devices of one group as tree nodes in a RecyclerView and refreshes them from the
 * server. On view creation it first draws what DoorLockManager already holds, then requests the
 * door list. An "ok" reply replaces the door data and triggers a bridge request, and an "ok" there
 * rebuilds the list in place. Both requests wait, retrying each second on the main thread, until
 * BaseApplication.isAnalyticsEnabled() returns true. Touches, resume and adapter events are
 * forwarded to the optional RefreshCallback.
 */
package app.lock.connected;

import device.model.BridgeInfo;
import device.model.DeviceInfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.TreeNode;

import api.ApiCallback;
import api.DoorApiClient;

import app.message.ListMessages;

import app.doorlock.DoorLockManager;

import app.doorlock2.DeviceListResponse;

public class DeviceListFragment extends Fragment {
    public static String TAG = DeviceListFragment.class.getSimpleName();
    public static String getLogTag() {
        return TAG;
    }

    public RecyclerView recyclerView;
    public RegisteredDeviceAdapter adapter;
    /**
     * Backing list handed to the adapter. loadItems only appends to it, so callers clear or
     * replace it first.
     */
    public ArrayList<TreeNode> items;
    public String groupUid;
    public RefreshCallback refreshCallback;
    public FragmentManager fragmentManager;
    /**
     * Main-looper handler that holds the pending one-second retries; onDestroy clears it so no
     * retry runs after the fragment is destroyed.
     */
    private final Handler retryHandler = new Handler(Looper.getMainLooper());

    public DeviceListFragment() {
    }

    public DeviceListFragment(String groupUid) {
        this.groupUid = groupUid;
        new StringBuilder().append("create : ").append(this.groupUid);
    }

    public static void callNotifyCallback(final DeviceListFragment fragment) {
        fragment.notifyCallback();
    }

    public static void callRequestWiFiBridgeInfo(final DeviceListFragment fragment) {
        fragment.requestWiFiBridgeInfo();
    }

    public static void callChangeList(final DeviceListFragment fragment) {
        fragment.changeList2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_registered_device, container, false);

        recyclerView = view.findViewById(R.id.list_registered_device);

        // The request is asynchronous, so setupListView below first shows the data DoorLockManager
        // holds now. The server reply later refreshes the list through changeList2.
        requestAccessableDoorLockList();
        setupListView();

        // onTouch runs for each event of a gesture, so the refresh callback can fire several times
        // per touch; returning true consumes the events.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notifyCallback();
                return true;
            }
        });

        return view;
    }

    /**
     * Needs items and adapter from an earlier setupListView or changeGroupList, because it clears
     * and refills the existing list and then notifies the current adapter instead of building a
     * new one.
     */
    public final void changeList2() {
        new StringBuilder().append(" changeList() : ").append(this.groupUid);

        items.clear();
        loadItems(this.groupUid);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same steps as setupListView, but it switches to the new group first and builds a fresh list
     * and adapter, so nothing from the previous group's list is reused.
     */
    public void changeGroupList(String groupUid) {
        new StringBuilder().append("changeList(String groupUid) : ").append(this.groupUid);

        this.groupUid = groupUid;

        items = new ArrayList<>();

        loadItems(groupUid);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RegisteredDeviceAdapter(getActivity(), items, groupUid, ()-> setupListView());
        adapter.setListener(()-> notifyCallback());
        adapter.setFragmentManager(getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Refreshes only when a non-empty group is set and the list has been set up (adapter
     * non-null); otherwise it does nothing.
     */
    public void reloadIfGroupSet() {
        if (this.groupUid != null && !this.groupUid.equals("") && adapter != null) {
            requestAccessableDoorLockList();
        }
    }

    public final void requestAccessableDoorLockList() {
        boolean isPassed = BaseApplication.isAnalyticsEnabled();
        if (!isPassed) {
            // Re-posts itself after 1000 ms and checks again. The chain continues until the check
            // passes or onDestroy removes the pending post.
            retryHandler.postDelayed(()-> requestAccessableDoorLockList(), 1000);
            return;
        }

        DoorApiClient.getInstance(getContext()).getDoorList(new ApiCallback() {
            @Override
            public void onSuccess(final Object response) {
                ListMessages.ListResponse listResponse = (ListMessages.ListResponse) response;
                String message = listResponse.getMessage();

                // Only an "ok" message moves on: it resets the door data in DoorLockManager and
                // starts the bridge request. Any other message ends the chain and leaves the list
                // unchanged.
                if (message.equals("ok")) {
                    DoorLockManager.resetDoorLockData(listResponse.getPayload());
                    callRequestWiFiBridgeInfo(DeviceListFragment.this);
                }

                getLogTag();
                new StringBuilder().append("reqAccessableDoorLockList : ").append(listResponse.getMessage());

            }

            @Override
            public void onFailure(String message) {
                getLogTag();
                new StringBuilder().append("reqAccessableDoorLockList fail : ").append(message);
            }
        });
    }

    public final void requestWiFiBridgeInfo() {
        boolean isPassed = BaseApplication.isAnalyticsEnabled();
        if (!isPassed) {
            retryHandler.postDelayed(()-> requestWiFiBridgeInfo(), 1000);
            return;
        }

        DoorApiClient.getInstance(getContext()).getUserInfoList(new ApiCallback() {
            @Override
            public void onSuccess(final Object response) {
                DeviceListResponse req2 = (DeviceListResponse) response;
                String message2 = req2.getMessage();

                // On "ok" the bridge list is stored before changeList2 runs, so the rebuilt list
                // sees both the new door data and the new bridge data.
                if (message2.equals("ok")) {
                    DoorLockManager.setWifiBridgeList(req2.getPayload());
                    callChangeList(DeviceListFragment.this);
                }

                getLogTag();
                new StringBuilder().append("reqWiFiBridgeInfo ").append(req2.getMessage());
            }

            @Override
            public void onFailure(String message) {
                getLogTag();
                new StringBuilder().append("reqWiFiBridgeInfo ").append(message);
            }
        });
    }

    /**
     * Builds items for one group in two passes. The first makes one kind-2 node per bridge of the
     * group; its children are the group's locks whose bridge uid matches, and the node is kept
     * only if it has at least one child. The second adds a kind-1 node for each lock of the group
     * with an empty bridge uid. Example: bridge B1 with locks L1 and L2, bridge B2 with none, and
     * unbridged lock L3 give [B1(L1, L2), L3]. Nothing is added when reloadDoorLocks() returns
     * null.
     */
    public final void loadItems(String groupUid) {
        if (DoorLockManager.reloadDoorLocks() != null) {
            ArrayList<BridgeInfo> bridges = DoorLockManager.getBridgesByGroup(groupUid);

            for (BridgeInfo bridge : bridges) {
                TreeNode group = new TreeNode();
                group.setTitle(bridge.getName());   // bridge name
                group.setKind(2);
                group.setSession(bridge);

                ArrayList<DeviceInfo> childList = DoorLockManager.reloadDoorLocks();
                ArrayList<TreeNode> children = new ArrayList<>();

                for (DeviceInfo subject : childList) {
                    if (subject.getGroupUid().equals(groupUid)) {
                        String bridgeUid = subject.getBridgeUid();

                        if (bridge.getBridgeUid().equals(bridgeUid)) {
                            TreeNode child = new TreeNode();
                            child.setTitle(subject.getName()); // lock name
                            child.setKind(1);
                            child.setDevice(subject);

                            children.add(child);
                        }
                    }
                }

                group.setChildren(children);
                if (children.size() > 0) {
                    items.add(group);
                }
            }

            // 독립적으로 등록된 도어록
            ArrayList<DeviceInfo> list = DoorLockManager.reloadDoorLocks();
            for (DeviceInfo info : list) {
                // TextUtils.isEmpty treats both null and "" as having no bridge, so these locks
                // appear at top level after all bridge nodes.
                if (info.getGroupUid().equals(groupUid) && TextUtils.isEmpty(info.getBridgeUid())) {
                    TreeNode child = new TreeNode();
                    child.setTitle(info.getName()); // lock name
                    child.setKind(1);
                    child.setDevice(info);

                    items.add(child);
                }
            }
        }
    }

    /**
     * Creates a new items list and adapter. The adapter gets setupListView itself as its refresh
     * action, notifyCallback as its listener, and the child fragment manager.
     */
    public final void setupListView() {
        new StringBuilder().append("setListView : ").append(this.groupUid);

        items = new ArrayList<>();

        loadItems(groupUid);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RegisteredDeviceAdapter(getActivity(), items, this.groupUid, ()-> setupListView());
        adapter.setListener(()-> notifyCallback());
        adapter.setFragmentManager(getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public interface RefreshCallback {
        void onRefresh();
    }
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void notifyCallback() {
        if (refreshCallback != null) {
            refreshCallback.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyCallback();
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending retry posted by both request methods.
        retryHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

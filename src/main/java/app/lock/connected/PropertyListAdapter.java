/*
 * RecyclerView adapter over GroupInfo items that shows each group's name, in bold for the default
 * group, with an optional change area. A tap on the row or on the change area tags the tapped view
 * with its GroupInfo and passes it to one of two listeners. After that the whole RecyclerView is
 * hidden. Both listeners are called directly, so each must be set by the time its tap can happen.
 */
package app.lock.connected;

import device.model.GroupInfo;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;

import java.util.ArrayList;

import app.ui.util.ItemCallbacks;

/**
 * 그룹 리스트를 위한 어댑터
 *
 */
public class PropertyListAdapter extends RecyclerView.Adapter<PropertyListAdapter.PropertyViewHolder> {

    public Context context = null;
    public RecyclerView recyclerView;
    public ArrayList<GroupInfo> items = null;
    public ItemCallbacks.OnItemClickListener clickListener = null;
    public ItemCallbacks.OnItemActionListener editListener = null;
    /**
     * When true, every row's change area is INVISIBLE, which keeps its space, rather than VISIBLE.
     */
    public boolean hideChangeButtons = false;


    /**
     * Leaves hideChangeButtons false.
     */
    public PropertyListAdapter(Context context,
                               RecyclerView recyclerView,
                               ArrayList<GroupInfo> items,
                               ItemCallbacks.OnItemActionListener editListener, ItemCallbacks.OnItemClickListener clickListener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = items;
        this.editListener = editListener;
        this.clickListener = clickListener;
    }
    public PropertyListAdapter(Context context,
                               RecyclerView recyclerView,
                               ArrayList<GroupInfo> items,
                               ItemCallbacks.OnItemActionListener editListener, ItemCallbacks.OnItemClickListener clickListener,
                               boolean hideChangeButtons) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = items;
        this.editListener = editListener;
        this.clickListener = clickListener;
        this.hideChangeButtons = hideChangeButtons;
    }

    // ViewHolder
    public static class PropertyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public RelativeLayout changeLayout;
        public TextView nameText;

        public PropertyViewHolder(View view) {
            super(view);

            itemLayout = view.findViewById(R.id.layout_property_item);
            nameText = view.findViewById(R.id.tv_property_name);
            changeLayout = view.findViewById(R.id.layout_change_property_name);
        }
    }

    @Override
    public PropertyListAdapter.PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_property, parent, false);

        PropertyViewHolder holder = new PropertyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyListAdapter.PropertyViewHolder holder, final int position) {
        // 그룹명 보여주기
        GroupInfo groupInfo = items.get(position);

        // The default group uid is BaseApplication.getPushToken() for normal groups and
        // BaseApplication.getDeviceKey() for guest-mode groups. A null result becomes "", which
        // then matches only a group whose uid is empty.
        String defaultGroup = BaseApplication.getPushToken(); // default
        boolean isGuestMode = groupInfo.isGuestMode();
        if (isGuestMode) {
            defaultGroup = BaseApplication.getDeviceKey(); // default;
        }

        if (defaultGroup == null) {
            defaultGroup = "";
        }

        if (hideChangeButtons) {
            holder.changeLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.changeLayout.setVisibility(View.VISIBLE);
        }
        holder.nameText.setText(groupInfo.getGroupName());
        // default group mark with bold
        if (groupInfo.getGroupUid().equals(defaultGroup)) {
            holder.nameText.setTypeface(null, Typeface.BOLD);
        } else {
            holder.nameText.setTypeface(null, Typeface.NORMAL);
        }

        // A tap on the whole row goes through onEditClicked to editListener, and a tap on the
        // change area goes through onItemClicked to clickListener. The position is fixed at bind
        // time, so the list must be rebound after items change.
        holder.itemLayout.setOnClickListener(view -> onEditClicked(position, view));
        holder.changeLayout.setOnClickListener(view -> onItemClicked(position, view));
    }

    private void onItemClicked(int position, View view) {

        view.setTag(items.get(position));

        clickListener.onClick(view);

        // The list is hidden only after the listener returns, so the listener still sees it
        // visible.
        recyclerView.setVisibility(View.GONE);
    }

    private void onEditClicked(int position, View view) {

        view.setTag(items.get(position));

        editListener.onItemAction(view);

        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Replaces the list reference only; the caller must notify the adapter to redraw.
     */
    public void setItems(ArrayList<GroupInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}

/*
 * Adapter that shows each item of a lock list as a row with a name and a checkbox, and reports
 * each user toggle with the lock's uid. It holds the caller's list itself rather than a copy, so
 * states written into items are visible to the caller. A change to the list needs a RecyclerView
 * notify call before the rows follow it.
 */
package com.evsato.evsato.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.GuestItem;

/**
 * Lock rows of the guest invite's lock selection (LockSelectionActivity): a name and a checkbox.
 * A toggle is stored in the item before the listener gets the new state and the lock uid.
 */
public class GuestListAdapter extends RecyclerView.Adapter<GuestListAdapter.LockViewHolder> {

    public interface OnLockToggleListener {
        void onLockToggled(boolean isToggled, String uid);
    }

    public Context context;
    public ArrayList<GuestItem> locks;
    public OnLockToggleListener listener;

    public GuestListAdapter(Context context, ArrayList<GuestItem> locks, OnLockToggleListener listener) {
        this.context = context;
        this.locks = locks;
        this.listener = listener;
    }

    @Override
    public LockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_lock_with_checkbox, parent, false);
        return new LockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LockViewHolder holder, int position) {
        // A recycled holder may still carry the listener of another row's item, so the binding
        // below always replaces it with one bound to this item.
        GuestItem item = locks.get(position);
        holder.nameText.setText(item.getName());
        // The old listener is removed first, so setting the bound state reports nothing.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.isChecked());
        holder.checkBox.setOnCheckedChangeListener((button, checked) -> {
            item.setChecked(checked);
            listener.onLockToggled(checked, item.getUid());
        });
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the list must be set before the adapter is attached.
        return locks.size();
    }

    public static class LockViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;

        public LockViewHolder(View view) {
            super(view);
            // Both ids must exist in list_item_lock_with_checkbox, or the fields stay null and
            // binding throws.
            nameText = (TextView) view.findViewById(R.id.tv_lock_name);
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        }
    }
}

/*
 * Binds the diagnostic scan's TextRecord list to a RecyclerView. onCreateViewHolder inflates a
 * row, and the holder looks up its five text views once. onBindViewHolder copies one record's
 * fields into those views, tags the row with the record and sends clicks to the single shared
 * listener. Records are read by position, so the list's size sets the row count, and the adapter
 * has to be notified when that list changes.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.TextRecord;

/**
 * Locks found by the diagnostic scan. A row shows the lock's alias (title), its address (summary),
 * the test result (subtitle), the error (code) and the firmware (url); the row is tagged with its
 * record and clicks go to the listener.
 */
public class LockListAdapter extends RecyclerView.Adapter<LockListAdapter.LockViewHolder> {
    public Context context;
    public ArrayList<TextRecord> locks;
    public View.OnClickListener clickListener;

    public LockListAdapter(Context context, ArrayList<TextRecord> locks, View.OnClickListener listener) {
        this.context = context;
        this.locks = locks;
        this.clickListener = listener;
    }

    @Override
    public LockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_diagnostic_lock, parent, false);
        return new LockViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LockViewHolder holder, int position) {
        TextRecord item = locks.get(position);
        holder.nameText.setText(item.getTitle());
        holder.macText.setText(item.getSummary());
        holder.resultText.setText(item.getSubtitle());
        holder.errorText.setText(item.getCode());
        holder.firmwareText.setText(item.getUrl());
        // The tag lets the shared listener find the clicked record through the view's getTag,
        // because every row reports to the same listener.
        holder.itemView.setTag(item);
        // Holders are recycled, so the listener is set again on every bind. The lambda passes the
        // clicked row view on unchanged.
        holder.itemView.setOnClickListener(v -> clickListener.onClick(v));
    }

    @Override
    public int getItemCount() {
        return locks.size();
    }

    public static class LockViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView macText;
        public TextView resultText;
        public TextView errorText;
        public TextView firmwareText;

        /**
         * The five lookups run once per holder rather than on every bind.
         */
        public LockViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_diagnostic_lock_name);
            macText = (TextView) view.findViewById(R.id.tv_diagnostic_lock_mac);
            resultText = (TextView) view.findViewById(R.id.tv_diagnostic_result);
            errorText = (TextView) view.findViewById(R.id.tv_diagnostic_error);
            firmwareText = (TextView) view.findViewById(R.id.tv_diagnostic_firmware);
        }
    }
}

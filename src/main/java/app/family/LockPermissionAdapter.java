/*
 * Binds ConfigItem entries to lock rows, taking each key as the lock name and each value as a PIN.
 * Rows with no PIN hide the PIN section. The mode is fixed by the constructor. In the normal mode,
 * each row has an access switch that writes the enabled flag back into its item and reports the
 * change to checkListener. In invite mode, rows are read-only and show extra info only for enabled
 * locks. inviteMode must be settled before any holder exists, because onCreateViewHolder and
 * LockViewHolder both read it.
 */
package app.family;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.ui.util.AppUtils;

import app.wifi.ConfigItem;

public class LockPermissionAdapter extends RecyclerView.Adapter<LockPermissionAdapter.LockViewHolder> {

    public Context context;
    public ArrayList<ConfigItem> locks;
    public CompoundButton.OnCheckedChangeListener checkListener;
    /**
     * Decides both the row layout and which views the holder looks up. If it changes after holders
     * exist, those holders lack the views the other mode needs.
     */
    public boolean inviteMode = false;
    public boolean enabled = false;
    public View.OnClickListener clickListener;

    /**
     * Normal-mode constructor: inviteMode stays false, so rows get the access switch and the touch
     * area.
     */
    public LockPermissionAdapter(Context context, ArrayList<ConfigItem> locks, CompoundButton.OnCheckedChangeListener listener , View.OnClickListener clickListener) {
        this.context = context;
        this.locks = locks;
        this.checkListener = listener;
        this.enabled = true;
        this.clickListener = clickListener;
    }

    /**
     * No click listener is taken here, so in the normal mode touch-area taps are dropped by the
     * null check in onBindViewHolder.
     */
    public LockPermissionAdapter(Context context, ArrayList<ConfigItem> locks, boolean inviteMode, CompoundButton.OnCheckedChangeListener listener) {
        this.context = context;
        this.locks = locks;
        this.checkListener = listener;
        this.inviteMode = inviteMode;
    }

    @Override
    public void onBindViewHolder(LockViewHolder holder, int position) {
        ConfigItem item = locks.get(position);
        String lockName = item.getKey();
        String pinCode = item.getValue();

        // A null or empty value hides the PIN row entirely.
        if(pinCode == null || pinCode.equals("")) {
            holder.pinCodeLayout.setVisibility(View.GONE);
        } else {
            holder.pinCodeLayout.setVisibility(View.VISIBLE);
        }

        if(!inviteMode) {
            holder.pinCode.setText(pinCode);

            holder.touchArea.setOnClickListener((v) -> {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            });

            // The old listener is cleared before setChecked. Otherwise restoring a recycled row's
            // state would fire the previous item's listener and change the wrong ConfigItem.
            holder.accessSwitch.setOnCheckedChangeListener(null);
            holder.accessSwitch.setChecked(item.isEnabled());

            // A user toggle writes the new state into the item and stores the item in the switch's
            // tag, so checkListener can tell which lock changed. It then recolours the access
            // label. checkListener must be non-null.
            holder.accessSwitch.setOnCheckedChangeListener((button, checked) -> {
                item.setEnabled(checked);
                button.setTag(item);
                checkListener.onCheckedChanged(button, checked);
                if (checked) {
                        holder.accessView.setTextColor(AppUtils.getColorCompat(context, R.color.ninjaBlack));
                } else {
                    holder.accessView.setTextColor(AppUtils.getColorCompat(context, R.color.michaelGray));
                }
            });
            // Sets the starting label colour to match the bound state, using the same colours as
            // the toggle handler.
            if ( item.isEnabled()) {
                holder.accessView.setTextColor(AppUtils.getColorCompat(context,R.color.ninjaBlack));
            } else {
                holder.accessView.setTextColor(AppUtils.getColorCompat(context, R.color.michaelGray));
            }
        } else {
            // In invite mode, only enabled locks show the divider and the additional info.
            holder.divider.setVisibility(item.isEnabled()? View.VISIBLE : View.GONE);
            holder.additionalInfo.setVisibility(item.isEnabled()? View.VISIBLE : View.GONE);
        }
        holder.lockName.setText(lockName);
        // Runs in both modes; in the normal mode it repeats the earlier setText.
        holder.pinCode.setText(pinCode);
    }

    @Override
    public LockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if(inviteMode) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_controllable_lock_for_invite, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_controllable_lock, parent, false);
        }

        LockViewHolder holder = new LockViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return locks.size();
    }

    /**
     * The holder is an inner class, not static, because it reads the adapter's context and
     * inviteMode.
     */
    public class LockViewHolder extends RecyclerView.ViewHolder {
        public TextView  lockName;
        public TextView pinCode;
        public LinearLayout pinCodeLayout;
        public Switch accessSwitch;
        public TextView accessView;
        public View divider;
        public TextView additionalInfo;
        public View infoToast;
        public RelativeLayout touchArea;

        public LockViewHolder(View view) {
            super(view);
            // Because a root container is passed, the toast layout is attached to it, and inflate
            // returns that root, which is stored in infoToast.
            infoToast = LayoutInflater.from(context).inflate(R.layout.info_toast_design, (ViewGroup) view.findViewById(R.id.info_toast_root));
            lockName = (TextView) view.findViewById(R.id.tv_lock_name);
            pinCode = (TextView) view.findViewById(R.id.tv_pin_code);
            pinCodeLayout = (LinearLayout) view.findViewById(R.id.layout_pin_code);
            if(!inviteMode) {
                touchArea = (RelativeLayout) view.findViewById(R.id.layout_touch_area_of_additional_info);
                accessSwitch = (Switch) view.findViewById(R.id.switch_app_access);
                accessView = (TextView) view.findViewById(R.id.tv_app_access_view);
            } else {
                divider = view.findViewById(R.id.tv_additional_divide);
                additionalInfo = (TextView) view.findViewById(R.id.tv_additional_info);
            }
        }

    }
}

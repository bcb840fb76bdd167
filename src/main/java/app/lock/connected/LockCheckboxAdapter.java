/*
 * Lists UrlParts items as rows with a text label and a checkbox. The label shows each item's query
 * and the box mirrors its secure flag. A change of the box writes the new flag back to the item
 * and reports it to the single click listener, with the item attached as the button's tag.
 */
package app.lock.connected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.UrlParts;

public class LockCheckboxAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<UrlParts> locks;
    public LayoutInflater inflater;
    /**
     * Called on every check change; it must be non-null by then, because onCheckChanged calls it
     * directly.
     */
    public View.OnClickListener listener;


    public LockCheckboxAdapter(Context context, ArrayList<UrlParts> locks, View.OnClickListener listener) {
        this.context = context;
        this.locks = locks;
        this.listener = listener;
    }

    private void onCheckChanged(UrlParts lock, CompoundButton button, boolean isChecked) {
        lock.setSecure(isChecked);

        button.setTag(lock);

        listener.onClick(button);
    }

    /**
     * Appends to the list given to the constructor, since that same list is held here, and then
     * redraws.
     */
    public void addLock(UrlParts lock) {
        locks.add(lock);
        notifyDataSetChanged();
    }

    @Override
    public UrlParts getItem(int i) {
        return locks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return locks.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View v = view;

        if (v == null) {
            Context context = viewGroup.getContext();
            // The inflater is looked up once from the parent's context and reused; recycled rows
            // skip inflation entirely.
            if (inflater == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            v = inflater.inflate(R.layout.list_item_lock_with_checkbox, viewGroup, false);
        }

        UrlParts item = getItem(i);

        TextView textView = (TextView) v.findViewById(R.id.tv_lock_name);
        String doorkey = item.getQuery();
        textView.setText(doorkey);

        CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkbox);
        // The check state is set before the listener is attached. On a recycled row the previous
        // row's listener is removed first, so this call reports nothing against the old item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSecure());

        checkBox.setOnCheckedChangeListener((button, checked) -> onCheckChanged(item, button, checked));

        return v;
    }

}

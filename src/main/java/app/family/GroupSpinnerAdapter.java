/*
 * Backs a spinner with a list of LabelTriple entries, showing each entry's right-hand value as the
 * text of a newly inflated row.
 */
package app.family;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.LabelTriple;

public class GroupSpinnerAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up in
     * getCount and getView.
     */
    public ArrayList<LabelTriple> doors;

    public GroupSpinnerAdapter(Context context, ArrayList<LabelTriple> doors) {
        this.inflater = LayoutInflater.from(context);
        this.doors = doors;
    }

    @Override
    public LabelTriple getItem(int position) {
        return doors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused, so each call
        // returns a fresh view.
        View spinnerItemView = inflater.inflate(R.layout.list_item_spinner, null);
        TextView doorNameView = (TextView) spinnerItemView.findViewById(R.id.tv_spinner_door_name);
        LabelTriple door = getItem(position);
        String doorName = door.getRight();
        doorNameView.setText(doorName);
        return spinnerItemView;
    }

    @Override
    public int getCount() {
        return doors.size();
    }
}

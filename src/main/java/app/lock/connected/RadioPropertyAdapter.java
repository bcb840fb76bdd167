/*
 * Single-choice radio list over SessionState items, each labelled with its session name. A tap
 * marks the tapped item active, clears the flag on all others, records the position and redraws.
 * getSelectedItem returns the recorded item, or throws when no position has been recorded.
 */
package app.lock.connected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.SessionState;

/**
 * Property List 를 위한 어댑터
 */
public class RadioPropertyAdapter extends BaseAdapter {
    /**
     * 컨텍스트
     */
    public Context context = null;
    /**
     * LayoutInflater
     */
    public LayoutInflater inflater = null;
    /**
     * Property 리스트 아이템
     */
    public ArrayList<SessionState> items = null;
    /**
     * 선택된 아이템 position
     */
    public int selectedPosition = -1;

    public RadioPropertyAdapter(Context _context, ArrayList<SessionState> _items) {
        this.context = _context;
        this.items = _items;
    }

    /**
     * Radio Button click event listener
     *
     * @param item clicked item
     * @param view contains a reference to the Radiobutton of the item.
     */
    private void onRadioClicked(SessionState item, View view) {
        // Read from the tag set in getView, so recycled rows report their current position.
        selectedPosition = (int) view.getTag();

        item.setActive(true);

        for (SessionState i : items) {
            // Compared by identity, so exactly the tapped object stays active.
            if (item == i) {
                continue;
            }
            i.setActive(false);
        }

        notifyDataSetChanged();
    }

    @Override
    public SessionState getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Throws while neither a tap nor a drawn active row has set a position.
     */
    public SessionState getSelectedItem() throws RuntimeException {
        if (selectedPosition == -1) {
            throw new RuntimeException("Selected item not found");
        }

        return getItem(selectedPosition);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View v = view;

        if (v == null) {
            Context context = viewGroup.getContext();
            if (inflater == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            }
            v = inflater.inflate(R.layout.list_item_property_with_radio_btn, viewGroup, false);
        }

        SessionState item = getItem(i);

        // The selection also follows the data: drawing a row whose item is active records its
        // position, so a preselected item counts once its row is drawn. Example: with item 2
        // active and rows 0 to 2 drawn, selectedPosition becomes 2 without any tap.
        if (item.isActive()) {
            selectedPosition = i;
        }

        TextView textView = (TextView) v.findViewById(R.id.tv_property_name);
        textView.setText(item.getSession().getName());

        RadioButton radioButton = (RadioButton) v.findViewById(R.id.rbtn_prop);
        radioButton.setTag(i);
        radioButton.setChecked(item.isActive());
        radioButton.setOnClickListener(radioView -> onRadioClicked(item, radioView));

        return v;
    }
}

/*
 * Single-choice radio list over InfoHolder items, each labelled with its group name. A tap marks
 * the tapped item ready, clears the ready flag on all others, records the row position and
 * redraws; getSelectedItem returns the item at that recorded position.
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

import app.wifi.InfoHolder;

/**
 * Property List 를 위한 어댑터
 *
 */
public class PropertyAdapter extends BaseAdapter {
    /** 컨텍스트 */
    public Context context = null;
    /** LayoutInflater */
    public LayoutInflater inflater = null;
    /** Property 리스트 아이템 */
    public ArrayList<InfoHolder> items = null;
    /** 선택된 아이템 position */
    public int selectedPosition = -1;

    public PropertyAdapter(Context _context, ArrayList<InfoHolder> _items) {
        this.context = _context;
        this.items = _items;
    }

    /**
     * Radio Button click event listener
     *
     * @param _item clicked item
     * @param _view contains a reference to the Radiobutton of the item.
     */
    private void onRadioClicked(InfoHolder _item, View _view) {
        // The position comes from the tag set in getView on every bind, so recycled rows report
        // their current position. Example: tapping the second of three rows stores 1, sets item 1
        // ready and sets items 0 and 2 not ready.
        selectedPosition = (int) _view.getTag();

        _item.setReady(true);

        for (InfoHolder item : items) {
            // Compared by identity, so only the tapped object keeps the ready flag even if another
            // item is equal to it.
            if (_item == item) {
                continue;
            }
            item.setReady(false);
        }

        notifyDataSetChanged();
    }

    @Override
    public InfoHolder getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * selectedPosition changes only through a tap, so an item that is already ready when the list
     * appears is not returned until the user taps a row. With no tap it throws.
     */
    public InfoHolder getSelectedItem() throws RuntimeException {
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

        InfoHolder item = getItem(i);

        TextView textView = (TextView) v.findViewById(R.id.tv_property_name);
        textView.setText(item.getInfo().getGroupName());

        RadioButton radioButton = (RadioButton) v.findViewById(R.id.rbtn_prop);
        radioButton.setChecked(item.isReady());
        radioButton.setTag(i);

        radioButton.setOnClickListener(radioView -> onRadioClicked(item, radioView));

        return v;
    }
}

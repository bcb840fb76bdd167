/*
 * Lists WifiSignal items as rows that show the SSID, a lock icon when the item reports connected,
 * and a signal icon picked from the signal level. A tap on a row tags it with its WifiSignal and
 * passes it to the single click listener.
 */
package app.lock.connected;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsato.evsato.R;

import java.util.ArrayList;

import app.wifi.WifiSignal;

/**
 * WifiNetwork 리스트를 위한 어댑터
 *
 */
public class WifiNetworkAdapter extends BaseAdapter {
    /**
     * 컨텍스트
     */
    public Context context = null;
    /**
     * LayoutInflater
     */
    public LayoutInflater inflater = null;
    /**
     * WifiNetwork 리스트 아이템
     */
    public ArrayList<WifiSignal> items = null;

    /**
     * 아이템 클릭 리스너
     */
    public View.OnClickListener listener = null;

    public WifiNetworkAdapter(Context _context, ArrayList<WifiSignal> _items, View.OnClickListener _listener) {
        this.context = _context;
        this.items = _items;
        this.listener = _listener;
    }

    /**
     * click event listener
     *
     * @param _item pressed WifiNetwork item
     * @param view  contains a reference to the WifiNetwork item button
     */
    private void dispatchClick(WifiSignal _item, View view) {
        // The tag is set on each click, so the listener reads the item from the clicked view; the
        // listener must be non-null.
        view.setTag(_item);
        listener.onClick(view);
    }

    @Override
    public WifiSignal getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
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
            v = inflater.inflate(R.layout.list_item_wifi_network, viewGroup, false);
        }

        WifiSignal item = getItem(i);

        TextView textView = (TextView) v.findViewById(R.id.tv_wifi_ssid);
        textView.setText(item.getSsid());

        ImageView img = (ImageView) v.findViewById(R.id.img_lock);
        // INVISIBLE rather than GONE keeps the icon's space, so rows for connected and other
        // networks keep the same layout.
        if (item.isConnected()) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.INVISIBLE);
        }

        img = (ImageView) v.findViewById(R.id.img_wifi_signal);
        int signalLevel = item.getSignalLevel();
        // Levels fall into four buckets: 0 to 24 very low, 25 to 49 low, 50 to 74 good, and
        // anything else very good. So 60 shows the good icon, while 80 and a negative level both
        // reach the final branch.
        if (signalLevel >= 0 && signalLevel < 25) {
            img.setImageResource(R.drawable.ic_wifi_very_low);
        } else if (signalLevel >= 25 && signalLevel < 50) {
            img.setImageResource(R.drawable.ic_wifi_low);
        } else if (signalLevel >= 50 && signalLevel < 75) {
            img.setImageResource(R.drawable.ic_wifi_good);
        } else {
            img.setImageResource(R.drawable.ic_wifi_very_good);
        }

        // Set on every bind, so a recycled row dispatches the item it currently shows.
        v.setOnClickListener(clicked -> dispatchClick(item, clicked));

        return v;
    }
}

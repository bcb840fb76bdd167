/*
 * Feeds a spinner from a list of language names. getCount and getItem read that list directly, so
 * a position indexes it and an item's id is its position. Each row is inflated from the spinner
 * row layout, and its one text view shows the name.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evsato.evsato.R;

import java.util.ArrayList;

/**
 * Spinner adapter of the app settings screen: one row per language name, in the order given.
 */
public class LanguageSpinnerAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    /**
     * The caller's list is held as is, not copied, so later changes to it show after the adapter
     * is notified.
     */
    public ArrayList<String> languages;

    public LanguageSpinnerAdapter(Context context, ArrayList<String> languages) {
        this.inflater = LayoutInflater.from(context);
        this.languages = languages;
    }

    @Override
    public String getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false because the spinner attaches the returned view itself.
        View itemView = inflater.inflate(R.layout.list_item_language_spinner, parent, false);
        TextView languageView = (TextView) itemView.findViewById(R.id.tv_spinner_language);
        languageView.setText(getItem(position));
        return itemView;
    }

    @Override
    public int getCount() {
        return languages.size();
    }
}

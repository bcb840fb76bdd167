/*
 * Connects a PropertyListAdapter, built from a list of GroupInfo items and two item callbacks, to
 * a RecyclerView. It keeps the view, the adapter and the list together so callers can swap the
 * data or toggle visibility. Both setItems and setVisible end with notifyDataSetChanged, which
 * rebinds every visible row.
 */
package app.ui.util;

import device.model.GroupInfo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.lock.connected.PropertyListAdapter;

public class RecyclerViewHelper {

    public Context context;
    public RecyclerView recyclerView;
    public PropertyListAdapter adapter;
    public ArrayList<GroupInfo> items;
    public boolean enabled;


    /**
     * This constructor leaves enabled at its default of false and uses the adapter constructor
     * that takes no flag.
     */
    public RecyclerViewHelper(Context context, RecyclerView recyclerView, ArrayList<GroupInfo> items, ItemCallbacks.OnItemActionListener valueChangeListener, ItemCallbacks.OnItemClickListener moreOptionListener)
    {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = items;
        this.adapter = new PropertyListAdapter(context, recyclerView, items, valueChangeListener, moreOptionListener);
        this.recyclerView.setAdapter(this.adapter);
    }

    public RecyclerViewHelper(Context context, RecyclerView recyclerView, ArrayList<GroupInfo> items, ItemCallbacks.OnItemActionListener valueChangeListener, ItemCallbacks.OnItemClickListener moreOptionListener, boolean enabled)
    {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = items;
        this.adapter = new PropertyListAdapter(context, recyclerView, items, valueChangeListener, moreOptionListener, enabled);
        this.recyclerView.setAdapter(this.adapter);
        this.enabled = enabled;
    }

    /**
     * Replaces the held list and passes it to the adapter before calling adapter.notifyDataSetChanged().
     */
    public void setItems(ArrayList<GroupInfo> items)
    {
        this.items = items;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the list keeps its place in the layout. Showing
     * also brings it in front of its sibling views.
     */
    public void setVisible(boolean visible)
    {
        recyclerView.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
        if (visible)
            recyclerView.bringToFront();
        adapter.notifyDataSetChanged();
    }
}

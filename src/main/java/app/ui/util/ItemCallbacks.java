/*
 * Groups two callback interfaces that each receive the View an item event came from.
 */
package app.ui.util;

import android.view.View;

public class ItemCallbacks {

    public interface OnItemActionListener
    {
        void onItemAction(View view);
    }

    public interface OnItemClickListener
    {
        void onClick(View view);
    }


}

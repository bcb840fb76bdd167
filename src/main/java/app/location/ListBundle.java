/*
 * Immutable holder whose fields are fixed at construction; the list and the Bundle are stored as
 * the references passed, not copied.
 */
package app.location;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A list of ListItem with a Bundle of extras, as ListBundleCreator reads them; either may be null.
 */
public final class ListBundle {
    public final ArrayList<ListItem> items;
    public final Bundle extras;

    public ListBundle(ArrayList<ListItem> items, Bundle extras) {
        this.items = items;
        this.extras = extras;
    }
}

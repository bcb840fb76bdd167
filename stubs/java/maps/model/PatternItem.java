// Stand-in: maps.model.PatternItem is play-services-maps' PatternItem under the tree's name; it extends the served
// class (which parcels the type and length) and adds the tree's CREATOR and fromList.
package maps.model;

import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class PatternItem extends com.google.android.gms.maps.model.PatternItem {
    public static final Parcelable.Creator<PatternItem> CREATOR = new PatternItemCreator();

    private final int type;
    private final Float length;

    public PatternItem(int type, Float length) {
        super(type, length);
        this.type = type;
        this.length = length;
    }

    /** Turns plain items read from a parcel into DashPattern, DotPattern or GapPattern by type. */
    public static List<PatternItem> fromList(List<PatternItem> items) {
        if (items == null) {
            return null;
        }
        List<PatternItem> result = new ArrayList<>(items.size());
        for (PatternItem item : items) {
            if (item == null || item.type > 2) {
                result.add(item);
            } else if (item.type == 1) {
                result.add(new DotPattern());
            } else if (item.type == 0) {
                result.add(new DashPattern(item.length));
            } else {
                result.add(new GapPattern(item.length));
            }
        }
        return result;
    }
}

/*
 * Lets a parcel yield ListItem objects by subclassing ActivityTransitionEvent. createFromParcel
 * has the parent's CREATOR read the parcel, then copies the three values into a new ListItem and
 * drops the parent instance.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityTransitionEvent;

/**
 * An item of a ListBundle: an activity transition event (activity type, transition type, elapsed
 * realtime in nanoseconds), read from the served event's parcel.
 */
public final class ListItem extends ActivityTransitionEvent {
    public static final Parcelable.Creator<ListItem> CREATOR = new Parcelable.Creator<ListItem>() {
        @Override
        public ListItem createFromParcel(Parcel parcel) {
            // Reading through the parent's creator keeps this parcel layout identical to that of a
            // plain event.
            ActivityTransitionEvent event = ActivityTransitionEvent.CREATOR.createFromParcel(parcel);
            return new ListItem(event.getActivityType(), event.getTransitionType(), event.getElapsedRealTimeNanos());
        }

        @Override
        public ListItem[] newArray(int size) {
            return new ListItem[size];
        }
    };

    public ListItem(int activityType, int transitionType, long elapsedRealTimeNanos) {
        super(activityType, transitionType, elapsedRealTimeNanos);
    }
}

/*
 * Carries the list of account change events returned by the auth service, together with a version
 * number, as a safe-parcel. Both constructors reject a null list, so getEvents always returns the
 * list that was passed in. AccountChangeEventsResponseCreator reads the object back through the
 * annotated constructor.
 */
package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "AccountChangeEventsResponseCreator")
public class AccountChangeEventsResponse extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AccountChangeEventsResponse> CREATOR =
            new AccountChangeEventsResponseCreator();

    @SafeParcelable.VersionField(id = 1)
    public final int version;

    @SafeParcelable.Field(id = 2)
    public final List<AccountChangeEvent> events;

    @SafeParcelable.Constructor
    public AccountChangeEventsResponse(
            @SafeParcelable.Param(id = 1) int version,
            @SafeParcelable.Param(id = 2) List<AccountChangeEvent> events) {
        this.version = version;
        // Preconditions.checkNotNull throws a NullPointerException for a null list, so reading a
        // parcel that lacks field 2 fails here.
        this.events = Preconditions.checkNotNull(events);
    }

    /**
     * For building a response directly in code; the version is fixed at 1.
     */
    public AccountChangeEventsResponse(@NonNull List<AccountChangeEvent> events) {
        this.version = 1;
        this.events = Preconditions.checkNotNull(events);
    }

    @NonNull
    public List<AccountChangeEvent> getEvents() {
        return events;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // Each event is written through its own writeToParcel. The false flag has no effect here
        // because the list is never null.
        SafeParcelWriter.writeTypedList(dest, 2, this.events, false);
        SafeParcelWriter.finishObjectHeader(dest, objectHeader);
    }
}

package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

import s9.y_2;

import u9.a_2;
import u9.c_2;
import u9.d_2;

/**
 * Parcelable wrapper around the list of events returned for a request.
 */
@d_2.a_2(creator = "AccountChangeEventsResponseCreator")
public class AccountChangeEventsResponse extends a_2 {
    @NonNull
    public static final Parcelable.Creator<AccountChangeEventsResponse> CREATOR =
            new AccountChangeEventsResponseCreator();

    @d_2.g_2(id = 1)
    public final int version;

    @d_2.c_2(id = 2)
    public final List<AccountChangeEvent> events;

    @d_2.b_2
    public AccountChangeEventsResponse(
            @d_2.e_2(id = 1) int version,
            @d_2.e_2(id = 2) List<AccountChangeEvent> events) {
        this.version = version;
        // The same conversion is applied to the events list in both constructors.
        this.events = y_2.k(events);
    }

    public AccountChangeEventsResponse(@NonNull List<AccountChangeEvent> events) {
        this.version = 1;
        this.events = y_2.k(events);
    }

    @NonNull
    public List<AccountChangeEvent> getEvents() {
        return events;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int objectHeader = c_2.a(dest);
        c_2.F(dest, 1, this.version);
        // The list is written as typed parcelables under id 2.
        c_2.d0(dest, 2, this.events, false);
        c_2.b(dest, objectHeader);
    }
}

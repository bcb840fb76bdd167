package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import u9.a_2;
import u9.c_2;
import u9.d_2;

/**
 * One change to an account, as listed in an AccountChangeEventsResponse; ids 1 to 6.
 */
@d_2.a_2(creator = "AccountChangeEventCreator")
public class AccountChangeEvent extends a_2 {
    @NonNull
    public static final Parcelable.Creator<AccountChangeEvent> CREATOR = new AccountChangeEventCreator();

    public final int version;
    public final long id;
    public final String accountName;
    public final int changeType;
    public final int eventIndex;
    public final String changeData;

    @d_2.b_2
    public AccountChangeEvent(@d_2.e_2(id = 1) int version, @d_2.e_2(id = 2) long id, @d_2.e_2(id = 3) String accountName,
            @d_2.e_2(id = 4) int changeType, @d_2.e_2(id = 5) int eventIndex, @d_2.e_2(id = 6) String changeData) {
        this.version = version;
        this.id = id;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int objectHeader = c_2.a(dest);
        c_2.F(dest, 1, this.version);
        c_2.K(dest, 2, this.id);
        c_2.Y(dest, 3, this.accountName, false);
        c_2.F(dest, 4, this.changeType);
        c_2.F(dest, 5, this.eventIndex);
        c_2.Y(dest, 6, this.changeData, false);
        c_2.b(dest, objectHeader);
    }
}

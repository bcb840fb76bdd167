/*
 * Holds one account change record (version, id, account name, change type, event index and change
 * data) and writes it to a Parcel. The ids sit on the constructor params and in writeToParcel;
 * both use 1 to 6 in the same order, and AccountChangeEventCreator is named to read them back.
 */
package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * One change to an account, as listed in an AccountChangeEventsResponse; ids 1 to 6.
 */
@SafeParcelable.Class(creator = "AccountChangeEventCreator")
public class AccountChangeEvent extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AccountChangeEvent> CREATOR = new AccountChangeEventCreator();

    public final int version;
    public final long id;
    public final String accountName;
    public final int changeType;
    public final int eventIndex;
    public final String changeData;

    @SafeParcelable.Constructor
    public AccountChangeEvent(@SafeParcelable.Param(id = 1) int version, @SafeParcelable.Param(id = 2) long id, @SafeParcelable.Param(id = 3) String accountName,
            @SafeParcelable.Param(id = 4) int changeType, @SafeParcelable.Param(id = 5) int eventIndex, @SafeParcelable.Param(id = 6) String changeData) {
        this.version = version;
        this.id = id;
        this.accountName = accountName;
        this.changeType = changeType;
        this.eventIndex = eventIndex;
        this.changeData = changeData;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        // Id 2 is a long, unlike the ints at ids 1, 4 and 5, so a reader must use the long read
        // for it.
        SafeParcelWriter.writeLong(dest, 2, this.id);
        // A null account name or null change data is left out of the parcel rather than written as
        // null.
        SafeParcelWriter.writeString(dest, 3, this.accountName, false);
        SafeParcelWriter.writeInt(dest, 4, this.changeType);
        SafeParcelWriter.writeInt(dest, 5, this.eventIndex);
        SafeParcelWriter.writeString(dest, 6, this.changeData, false);
        SafeParcelWriter.finishObjectHeader(dest, objectHeader);
    }
}

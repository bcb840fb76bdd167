/*
 * Rebuilds an AccountChangeEventsResponse from a safe-parcel. It reads the version from field 1
 * and the event list from field 2, and skips any other ids.
 */
package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        int o = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<AccountChangeEvent> events = null;
        while(parcel.dataPosition() < o) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    // Each element is read with AccountChangeEvent.CREATOR. If field 2 never
                    // appears, events stays null and the response constructor rejects it.
                    events = SafeParcelReader.createTypedList(parcel, header, AccountChangeEvent.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped short of or past the object's end.
        SafeParcelReader.ensureAtEnd(parcel, o);
        return new AccountChangeEventsResponse(version, events);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEventsResponse[n];
    }
}

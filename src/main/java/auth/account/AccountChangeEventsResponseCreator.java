package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

import java.util.ArrayList;

public final class AccountChangeEventsResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        // Version starts at zero and stays so if id 1 is absent; events stays null if id 2 is
        // absent.
        int o = b_2.i0(parcel);
        ArrayList<AccountChangeEvent> events = null;
        while(parcel.dataPosition() < o) {
            int header = b_2.X(parcel);
            switch(b_2.O(header)) {
                case 1:
                    version = b_2.Z(parcel, header);
                    break;
                case 2:
                    events = b_2.L(parcel, header, AccountChangeEvent.CREATOR);
                    break;
                default:
                    b_2.h0(parcel, header);
                    break;
            }
        }
        b_2.N(parcel, o);
        // A missing list is passed on as null to the constructor's conversion.
        return new AccountChangeEventsResponse(version, events);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEventsResponse[n];
    }
}

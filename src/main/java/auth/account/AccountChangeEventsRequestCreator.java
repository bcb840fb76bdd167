package auth.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads up to the end mark returned here; missing fields stay null or zero.
        int o = b_2.i0(parcel);
        String name = null;
        Account acc = null;
        int version = 0;
        int eventType = 0;
        while(parcel.dataPosition() < o) {
            int header = b_2.X(parcel);
            switch(b_2.O(header)) {
                case 1:
                    version = b_2.Z(parcel, header);
                    break;
                case 2:
                    eventType = b_2.Z(parcel, header);
                    break;
                case 3:
                    name = b_2.G(parcel, header);
                    break;
                case 4:
                    acc = b_2.C(parcel, header, Account.CREATOR);
                    break;
                default:
                    b_2.h0(parcel, header);
                    break;
            }
        }
        b_2.N(parcel, o);
        // A null account with a non-empty name is rebuilt from the name by the constructor.
        return new AccountChangeEventsRequest(version, eventType, name, acc);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEventsRequest[n];
    }
}

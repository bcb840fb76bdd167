/*
 * Reads an AccountChangeEventsRequest from a safe-parcel. It scans field headers up to the
 * object's end, keeps ids 1 to 4, skips the rest, and then calls the request's four-argument
 * constructor.
 */
package auth.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        Account acc = null;
        int version = 0;
        int eventType = 0;
        // Ids may arrive in any order. A missing id leaves its local at null or zero.
        while(parcel.dataPosition() < o) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    acc = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, o);
        // Because the constructor is used here, a parcel that carries only a name such as "user"
        // still yields an account of type "com.google".
        return new AccountChangeEventsRequest(version, eventType, name, acc);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEventsRequest[n];
    }
}

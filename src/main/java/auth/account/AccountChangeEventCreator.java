/*
 * Rebuilds an AccountChangeEvent from a safe-parcel: field ids 1 to 6 are read into locals in
 * whatever order they appear, then passed together to the AccountChangeEvent constructor.
 */
package auth.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountChangeEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object, which bounds the loop
        // below.
        int o = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: null strings and zero numbers.
        String name = null;
        String id = null;
        long ts = 0;
        int version = 0;
        int status = 0;
        int eventType = 0;
        while(parcel.dataPosition() < o) {
            int header = SafeParcelReader.readHeader(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    ts = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    status = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    eventType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, so parcels with extra fields can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, o);
        return new AccountChangeEvent(version, ts, name, status, eventType, id);
    }

    @Override
    public final Object[] newArray(int n) {
        return new AccountChangeEvent[n];
    }
}

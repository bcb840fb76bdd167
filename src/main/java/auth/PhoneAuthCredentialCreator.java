/*
 * Rebuilds a PhoneAuthCredential from a SafeParcel. It reads field headers up to the object's end
 * position, keeps each known id in a local, skips the rest, then checks the end and calls the
 * constructor with ids 1 to 7 in order. A parcel with only ids 1 and 4, for example, yields those
 * two strings, null for ids 2, 6 and 7, and false for ids 3 and 5.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Builds PhoneAuthCredential objects from ids 1 to 7.
 */
public final class PhoneAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String field1 = null;
        // validateObjectHeader checks the object header and returns the position where this
        // object's data ends, which bounds the loop below.
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field4 = null;
        String field6 = null;
        String field7 = null;
        boolean field3 = false;
        boolean field5 = false;
        // Ids 3 and 5 are booleans that default to false when absent; string fields default to
        // null.
        while (parcel.dataPosition() < parcelSize) {
            // Each header packs a field id and its size; the id picks the case, and the whole
            // header is passed on so the reader knows how much to consume.
            int translate = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(translate)) {
                case 1:
                    field1 = SafeParcelReader.createString(parcel, translate);
                    break;
                case 2:
                    field2 = SafeParcelReader.createString(parcel, translate);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, translate);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, translate);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, translate);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, translate);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, translate);
                    break;
                default:
                    // Unknown ids are skipped so the read continues at the next field.
                    SafeParcelReader.skipUnknownField(parcel, translate);
                    break;
            }
        }
        // Throws if the reads did not stop exactly at the end position.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Argument order follows field ids 1 to 7.
        return new PhoneAuthCredential(field1, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final Object[] newArray(int size) {
        // The array type matches the type that createFromParcel builds.
        return new PhoneAuthCredential[size];
    }
}

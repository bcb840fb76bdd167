/*
 * Rebuilds an AttestationData from a Parcel. It validates the object header to learn where the
 * object ends, then reads field headers until the parcel position reaches that end.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AttestationDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String string = null;
		int n = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < n) {
			int n2 = SafeParcelReader.readHeader(parcel);
			// Only id 2 is kept, and a repeated id 2 keeps the last value. Any other id is skipped
			// by its recorded size.
			switch (SafeParcelReader.getFieldId(n2)) {
				case 2: {
					string = SafeParcelReader.createString(parcel, n2);
					break;
				}
				default: {
					SafeParcelReader.skipUnknownField(parcel, n2);
				}
			}
		}
		// Fails if reading did not stop exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, n);
		// A parcel without field 2 produces a null result.
		return new AttestationData(string);
	}

	@Override
	public final Object[] newArray(int n) {
		return new AttestationData[n];
	}
}

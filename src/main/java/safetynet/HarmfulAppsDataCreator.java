/*
 * Rebuilds a HarmfulAppsData by walking field headers up to the object's end and filling the name,
 * hash and type by id. Unknown ids are skipped, and a repeated id keeps its last value.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int n;
		// These are the values used when a field is absent: type 0, null hash, null name.
		int n2 = 0;
		byte[] byArray = null;
		String string = null;
		int n3 = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < n3) {
			n = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(n)) {
				default: {
					SafeParcelReader.skipUnknownField(parcel, n);
					break;
				}
				case 2: {
					string = SafeParcelReader.createString(parcel, n);
					break;
				}
				case 3: {
					byArray = SafeParcelReader.createByteArray(parcel, n);
					break;
				}
				// This is the last case, so the missing break falls into nothing.
				case 4: {
					n2 = SafeParcelReader.readInt(parcel, n);
				}
			}
		}
		// Fails unless reading ended exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, n3);
		return new HarmfulAppsData(string, byArray, n2);
	}

	@Override
	public final Object[] newArray(int n) {
		return new HarmfulAppsData[n];
	}
}

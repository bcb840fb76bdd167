/*
 * Rebuilds a HarmfulAppsInfo by reading fields 2 to 5 by id up to the object's end, skipping
 * unknown ids, then passes them through the constructor, which reapplies its count rule.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HarmfulAppsInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int n;
		// Defaults are verify false, count 0, array null and time 0. Because verify defaults to
		// false, a parcel that carries field 4 but not field 5 comes back with a count of -1.
		boolean bl = false;
		int n2 = 0;
		HarmfulAppsData[] harmfulAppsDataArray = null;
		long l = 0;
		int n3 = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < n3) {
			n = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(n)) {
				default: {
					SafeParcelReader.skipUnknownField(parcel, n);
					break;
				}
				case 2: {
					l = SafeParcelReader.readLong(parcel, n);
					break;
				}
				case 3: {
					// Each element is rebuilt through HarmfulAppsData.CREATOR.
					harmfulAppsDataArray = SafeParcelReader.createTypedArray(parcel, n, HarmfulAppsData.CREATOR);
					break;
				}
				case 4: {
					n2 = SafeParcelReader.readInt(parcel, n);
					break;
				}
				case 5: {
					bl = SafeParcelReader.readBoolean(parcel, n);
				}
			}
		}
		// Fails unless reading ended exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, n3);
		return new HarmfulAppsInfo(l, harmfulAppsDataArray, n2, bl);
	}

	@Override
	public final Object[] newArray(int n) {
		return new HarmfulAppsInfo[n];
	}
}

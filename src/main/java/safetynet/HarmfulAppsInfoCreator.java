package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

public final class HarmfulAppsInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int n;
		// Missing fields default to false, 0, null and 0; with false the constructor turns the
		// count into -1.
		boolean bl = false;
		int n2 = 0;
		HarmfulAppsData[] harmfulAppsDataArray = null;
		long l = 0;
		int n3 = u9.b_2.i0(parcel);
		while (parcel.dataPosition() < n3) {
			n = u9.b_2.X(parcel);
			switch (u9.b_2.O(n)) {
				default: {
					u9.b_2.h0(parcel, n);
					break;
				}
				case 2: {
					l = u9.b_2.c0(parcel, n);
					break;
				}
				case 3: {
					// Elements are rebuilt with the element creator.
					harmfulAppsDataArray = u9.b_2.K(parcel, n, HarmfulAppsData.CREATOR);
					break;
				}
				case 4: {
					n2 = u9.b_2.Z(parcel, n);
					break;
				}
				case 5: {
					bl = u9.b_2.P(parcel, n);
				}
			}
		}
		u9.b_2.N(parcel, n3);
		return new HarmfulAppsInfo(l, harmfulAppsDataArray, n2, bl);
	}

	@Override
	public final Object[] newArray(int n) {
		return new HarmfulAppsInfo[n];
	}
}

package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

public final class HarmfulAppsDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int n;
		// Fields missing from the parcel keep these defaults: zero, null, null.
		int n2 = 0;
		byte[] byArray = null;
		String string = null;
		int n3 = u9.b_2.i0(parcel);
		while (parcel.dataPosition() < n3) {
			n = u9.b_2.X(parcel);
			switch (u9.b_2.O(n)) {
				default: {
					u9.b_2.h0(parcel, n);
					break;
				}
				case 2: {
					string = u9.b_2.G(parcel, n);
					break;
				}
				case 3: {
					byArray = u9.b_2.h(parcel, n);
					break;
				}
				case 4: {
					// The last case falls off the switch, so no break is needed.
					n2 = u9.b_2.Z(parcel, n);
				}
			}
		}
		u9.b_2.N(parcel, n3);
		return new HarmfulAppsData(string, byArray, n2);
	}

	@Override
	public final Object[] newArray(int n) {
		return new HarmfulAppsData[n];
	}
}

package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

public final class RemoveHarmfulAppDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// Missing fields stay 0 and false.
		int n = 0;
		boolean bl = false;
		int n2 = u9.b_2.i0(parcel);
		while (parcel.dataPosition() < n2) {
			int n3 = u9.b_2.X(parcel);
			int n4 = u9.b_2.O(n3);
			switch (n4) {
				default: {
					u9.b_2.h0(parcel, n3);
					break;
				}
				case 2: {
					n = u9.b_2.Z(parcel, n3);
					break;
				}
				case 3: {
					bl = u9.b_2.P(parcel, n3);
				}
			}
		}
		// Fails if reading did not end at the object's end.
		u9.b_2.N(parcel, n2);
		return new RemoveHarmfulAppData(n, bl);
	}

	@Override
	public final Object[] newArray(int n) {
		return new RemoveHarmfulAppData[n];
	}
}

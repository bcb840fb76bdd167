package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

public final class AttestationDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String string = null;
		// End position of the object; unknown ids are skipped so newer fields do not break
		// reading.
		int n = u9.b_2.i0(parcel);
		while (parcel.dataPosition() < n) {
			int n2 = u9.b_2.X(parcel);
			switch (u9.b_2.O(n2)) {
				case 2: {
					string = u9.b_2.G(parcel, n2);
					break;
				}
				default: {
					u9.b_2.h0(parcel, n2);
				}
			}
		}
		// Fails if the read did not end exactly at the object's end.
		u9.b_2.N(parcel, n);
		return new AttestationData(string);
	}

	@Override
	public final Object[] newArray(int n) {
		return new AttestationData[n];
	}
}

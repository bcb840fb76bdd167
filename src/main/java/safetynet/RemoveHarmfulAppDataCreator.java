package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoveHarmfulAppDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		// A missing field 2 or 3 comes back as 0 or false.
		int n = 0;
		boolean bl = false;
		// Reads field headers up to the object's end, keeping ids 2 and 3 and skipping any other
		// id.
		int n2 = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < n2) {
			int n3 = SafeParcelReader.readHeader(parcel);
			int n4 = SafeParcelReader.getFieldId(n3);
			switch (n4) {
				default: {
					SafeParcelReader.skipUnknownField(parcel, n3);
					break;
				}
				case 2: {
					n = SafeParcelReader.readInt(parcel, n3);
					break;
				}
				case 3: {
					// This is the last case, so the missing break falls into nothing.
					bl = SafeParcelReader.readBoolean(parcel, n3);
				}
			}
		}
		// Fails unless reading ended exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, n2);
		return new RemoveHarmfulAppData(n, bl);
	}

	@Override
	public final Object[] newArray(int n) {
		return new RemoveHarmfulAppData[n];
	}
}

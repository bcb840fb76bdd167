package safetynet;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

/**
 * Reads and writes SafeBrowsingData ids 2 to 6; unknown ids are skipped.
 */
public final class SafeBrowsingDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String metadata = null;
		DataHolder dataHolder = null;
		ParcelFileDescriptor fileDescriptor = null;
		long lastUpdateTimeMs = 0;
		byte[] state = null;
		int n = u9.b_2.i0(parcel);
		while (parcel.dataPosition() < n) {
			int n2 = u9.b_2.X(parcel);
			switch (u9.b_2.O(n2)) {
				case 2: {
					metadata = u9.b_2.G(parcel, n2);
					break;
				}
				case 3: {
					dataHolder = u9.b_2.C(parcel, n2, DataHolder.CREATOR);
					break;
				}
				case 4: {
					fileDescriptor = u9.b_2.C(parcel, n2, ParcelFileDescriptor.CREATOR);
					break;
				}
				case 5: {
					lastUpdateTimeMs = u9.b_2.c0(parcel, n2);
					break;
				}
				case 6: {
					state = u9.b_2.h(parcel, n2);
					break;
				}
				default: {
					u9.b_2.h0(parcel, n2);
				}
			}
		}
		u9.b_2.N(parcel, n);
		return new SafeBrowsingData(metadata, dataHolder, fileDescriptor, lastUpdateTimeMs, state);
	}

	@Override
	public final Object[] newArray(int n) {
		return new SafeBrowsingData[n];
	}

	public static void writeToParcel(SafeBrowsingData data, Parcel parcel, int flags) {
		int n = u9.c_2.a(parcel);
		u9.c_2.Y(parcel, 2, data.getMetadata(), false);
		u9.c_2.S(parcel, 3, data.getBlacklistsDataHolder(), flags, false);
		u9.c_2.S(parcel, 4, data.getFileDescriptor(), flags, false);
		u9.c_2.K(parcel, 5, data.getLastUpdateTimeMs());
		u9.c_2.m(parcel, 6, data.getState(), false);
		u9.c_2.b(parcel, n);
	}
}

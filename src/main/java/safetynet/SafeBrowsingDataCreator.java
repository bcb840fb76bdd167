/*
 * Converts SafeBrowsingData to and from the safe-parcel layout. writeToParcel emits fields 2 to 6
 * inside an object header, and createFromParcel walks the field headers until the object's end
 * position and fills locals by field id. Because fields are matched by id, their order in the
 * parcel does not matter. Any field that never appears keeps null or 0 when the object is built.
 */
package safetynet;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
		// n is the absolute parcel position where this object ends, and the loop stops there.
		int n = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < n) {
			// Each header packs the field id and the field's size, which the read and skip calls
			// use to stay aligned.
			int n2 = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(n2)) {
				case 2: {
					metadata = SafeParcelReader.createString(parcel, n2);
					break;
				}
				case 3: {
					dataHolder = SafeParcelReader.createParcelable(parcel, n2, DataHolder.CREATOR);
					break;
				}
				case 4: {
					fileDescriptor = SafeParcelReader.createParcelable(parcel, n2, ParcelFileDescriptor.CREATOR);
					break;
				}
				case 5: {
					lastUpdateTimeMs = SafeParcelReader.readLong(parcel, n2);
					break;
				}
				case 6: {
					state = SafeParcelReader.createByteArray(parcel, n2);
					break;
				}
				default: {
					// Skipping an unknown id moves past its whole field, so the next header still
					// lines up.
					SafeParcelReader.skipUnknownField(parcel, n2);
				}
			}
		}
		// Checks that reading ended exactly at the object's end position.
		SafeParcelReader.ensureAtEnd(parcel, n);
		return new SafeBrowsingData(metadata, dataHolder, fileDescriptor, lastUpdateTimeMs, state);
	}

	@Override
	public final Object[] newArray(int n) {
		return new SafeBrowsingData[n];
	}

	public static void writeToParcel(SafeBrowsingData data, Parcel parcel, int flags) {
		int n = SafeParcelWriter.beginObjectHeader(parcel);
		// The false arguments make a null value be left out instead of written as null, so the
		// reader keeps its default for that field.
		SafeParcelWriter.writeString(parcel, 2, data.getMetadata(), false);
		SafeParcelWriter.writeParcelable(parcel, 3, data.getBlacklistsDataHolder(), flags, false);
		SafeParcelWriter.writeParcelable(parcel, 4, data.getFileDescriptor(), flags, false);
		// The long is always written, including when it is 0.
		SafeParcelWriter.writeLong(parcel, 5, data.getLastUpdateTimeMs());
		SafeParcelWriter.writeByteArray(parcel, 6, data.getState(), false);
		SafeParcelWriter.finishObjectHeader(parcel, n);
	}
}

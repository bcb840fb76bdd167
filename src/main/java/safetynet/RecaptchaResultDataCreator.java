/*
 * Rebuilds a RecaptchaResultData by walking field headers up to the object's end and keeping only
 * id 2.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecaptchaResultDataCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		String string = null;
		int n = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < n) {
			int n2 = SafeParcelReader.readHeader(parcel);
			// Any other id is skipped by its recorded size; a repeated id 2 keeps its last value.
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
		// Fails unless reading ended exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, n);
		return new RecaptchaResultData(string);
	}

	@Override
	public final Object[] newArray(int n) {
		return new RecaptchaResultData[n];
	}
}

package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The string is carried as field id 2, which the creator reads back.
 */
@u9.d_2.a_2(creator = "AttestationDataCreator")
@u9.d_2.f_2(1)
public final class AttestationData extends u9.a_2 {
	public static final Parcelable.Creator<AttestationData> CREATOR = new AttestationDataCreator();
	@u9.d_2.c_2(id = 2, getter = "getJwsResult")
	public final String jwsResult;

	@u9.d_2.b_2
	public AttestationData(@u9.d_2.e_2(id = 2) String jwsResult) {
		this.jwsResult = jwsResult;
	}

	public final String getJwsResult() {
		return this.jwsResult;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The header position is reused to close the object with its length.
		n = u9.c_2.a(parcel);
		u9.c_2.Y(parcel, 2, this.getJwsResult(), false);
		u9.c_2.b(parcel, n);
	}
}

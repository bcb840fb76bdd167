/*
 * Carries a single JWS result string across a Parcel in the SafeParcelable layout. writeToParcel
 * emits it as field id 2 inside an object header, and AttestationDataCreator, exposed as CREATOR,
 * reads it back. Id 1 is reserved and never written.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "AttestationDataCreator")
@SafeParcelable.Reserved(1)
public final class AttestationData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<AttestationData> CREATOR = new AttestationDataCreator();
	@SafeParcelable.Field(id = 2, getter = "getJwsResult")
	public final String jwsResult;

	@SafeParcelable.Constructor
	public AttestationData(@SafeParcelable.Param(id = 2) String jwsResult) {
		this.jwsResult = jwsResult;
	}

	public final String getJwsResult() {
		return this.jwsResult;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The flags argument is unused. n is reused to hold the header start position, which
		// finishObjectHeader needs in order to fill in the object's length.
		n = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null result is left out entirely, so the creator rebuilds it as
		// null.
		SafeParcelWriter.writeString(parcel, 2, this.getJwsResult(), false);
		SafeParcelWriter.finishObjectHeader(parcel, n);
	}
}

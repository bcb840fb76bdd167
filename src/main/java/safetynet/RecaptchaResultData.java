/*
 * Carries a single token string across a Parcel as SafeParcelable field id 2, with id 1 reserved.
 * RecaptchaResultDataCreator, exposed as CREATOR, reverses writeToParcel, and the getter named in
 * the field annotation supplies the written value.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "RecaptchaResultDataCreator")
@SafeParcelable.Reserved(1)
public final class RecaptchaResultData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<RecaptchaResultData> CREATOR = new RecaptchaResultDataCreator();
	@SafeParcelable.Field(getter = "getTokenResult", id = 2)
	public final String tokenResult;

	@SafeParcelable.Constructor
	public RecaptchaResultData(@SafeParcelable.Param(id = 2) String string) {
		this.tokenResult = string;
	}

	public final String getTokenResult() {
		return this.tokenResult;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The flags argument is unused; n is reused for the header start that finishObjectHeader
		// needs.
		n = SafeParcelWriter.beginObjectHeader(parcel);
		// With writeNull false, a null token is omitted, and the creator then rebuilds it as null.
		SafeParcelWriter.writeString(parcel, 2, this.getTokenResult(), false);
		SafeParcelWriter.finishObjectHeader(parcel, n);
	}
}

package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One string, field id 2, which the creator reads back.
 */
@u9.d_2.a_2(creator = "RecaptchaResultDataCreator")
@u9.d_2.f_2(1)
public final class RecaptchaResultData extends u9.a_2 {
	public static final Parcelable.Creator<RecaptchaResultData> CREATOR = new RecaptchaResultDataCreator();
	@u9.d_2.c_2(getter = "getTokenResult", id = 2)
	public final String tokenResult;

	@u9.d_2.b_2
	public RecaptchaResultData(@u9.d_2.e_2(id = 2) String string) {
		this.tokenResult = string;
	}

	public final String getTokenResult() {
		return this.tokenResult;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The header position is reused to close the object with its length.
		n = u9.c_2.a(parcel);
		u9.c_2.Y(parcel, 2, this.getTokenResult(), false);
		u9.c_2.b(parcel, n);
	}
}

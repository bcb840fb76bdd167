package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields 2 and 3 must match the ids the creator reads.
 */
@u9.d_2.a_2(creator="RemoveHarmfulAppDataCreator")
@u9.d_2.f_2(1)
public final class RemoveHarmfulAppData extends u9.a_2 {
	public static final Parcelable.Creator<RemoveHarmfulAppData> CREATOR = new RemoveHarmfulAppDataCreator();
	@u9.d_2.c_2(id=2)
	public final int harmfulAppId;
	@u9.d_2.c_2(id=3)
	public final boolean removeAll;

	@u9.d_2.b_2
	public RemoveHarmfulAppData(
			@u9.d_2.e_2(id=2) int n,
			@u9.d_2.e_2(id=3) boolean bl) {
		this.harmfulAppId = n;
		this.removeAll = bl;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The header position is reused to close the object with its length.
		n = u9.c_2.a(parcel);
		u9.c_2.F(parcel, 2, this.harmfulAppId);
		u9.c_2.g(parcel, 3, this.removeAll);
		u9.c_2.b(parcel, n);
	}
}

package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

@u9.d_2.a_2(creator="HarmfulAppsInfoCreator")
@u9.d_2.f_2(1)
public final class HarmfulAppsInfo extends u9.a_2 {
	public static final Parcelable.Creator<HarmfulAppsInfo> CREATOR = new HarmfulAppsInfoCreator();
	@u9.d_2.c_2(id=2)
	public final long lastUpdateTimeMs;
	@u9.d_2.c_2(id=3)
	public final HarmfulAppsData[] harmfulApps;
	@u9.d_2.c_2(id=5)
	public final boolean verifyEnabled;
	@u9.d_2.c_2(id=4)
	public final int harmfulAppCount;

	/**
	 * When verification is off the count is forced to -1, whatever value was sent.
	 */
	@u9.d_2.b_2
	public HarmfulAppsInfo(
			@u9.d_2.e_2(id=2) long j,
			@u9.d_2.e_2(id=3) HarmfulAppsData[] harmfulAppsDataArray,
			@u9.d_2.e_2(id=4) int n,
			@u9.d_2.e_2(id=5) boolean bl) {
		this.lastUpdateTimeMs = j;
		this.harmfulApps = harmfulAppsDataArray;
		this.verifyEnabled = bl;
		if (bl) {
			this.harmfulAppCount = n;
			return;
		}
		// -1 marks the count as unknown.
		this.harmfulAppCount = -1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		int n2 = u9.c_2.a(parcel);
		u9.c_2.K(parcel, 2, this.lastUpdateTimeMs);
		// The outer flags are passed on to each element written.
		u9.c_2.c0(parcel, 3, this.harmfulApps, n, false);
		u9.c_2.F(parcel, 4, this.harmfulAppCount);
		u9.c_2.g(parcel, 5, this.verifyEnabled);
		u9.c_2.b(parcel, n2);
	}
}

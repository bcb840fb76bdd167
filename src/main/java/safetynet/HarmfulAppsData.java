package safetynet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field ids 2 to 4 must match the ids read back in the creator.
 */
@u9.d_2.a_2(creator = "HarmfulAppsDataCreator")
@u9.d_2.f_2(1)
public class HarmfulAppsData extends u9.a_2 {
	public static final Parcelable.Creator<HarmfulAppsData> CREATOR = new HarmfulAppsDataCreator();

	@u9.d_2.c_2(id = 2)
	public final String packageName;
	@u9.d_2.c_2(id = 3)
	public final byte[] apkHash;
	@u9.d_2.c_2(id = 4)
	public final int harmfulType;

	@u9.d_2.b_2
	public HarmfulAppsData(
			@u9.d_2.e_2(id = 2) String s,
			@u9.d_2.e_2(id = 3) byte[] bArray,
			@u9.d_2.e_2(id = 4) int i) {
		this.packageName = s;
		this.apkHash = bArray;
		this.harmfulType = i;
	}

	@Override
	public void writeToParcel(Parcel parcel, int n) {
		// The returned header position is reused to close the object so its length is patched in.
		n = u9.c_2.a(parcel);
		u9.c_2.Y(parcel, 2, this.packageName, false);
		u9.c_2.m(parcel, 3, this.apkHash, false);
		u9.c_2.F(parcel, 4, this.harmfulType);
		u9.c_2.b(parcel, n);
	}
}

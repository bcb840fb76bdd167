/*
 * Bundles an update time, an array of HarmfulAppsData, a count and a verify flag as a
 * SafeParcelable that HarmfulAppsInfoCreator reads back. The constructor ties the count to the
 * flag: because it is the only constructor and the fields are final, harmfulAppCount is -1
 * whenever verifyEnabled is false.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator="HarmfulAppsInfoCreator")
@SafeParcelable.Reserved(1)
public final class HarmfulAppsInfo extends AbstractSafeParcelable {
	public static final Parcelable.Creator<HarmfulAppsInfo> CREATOR = new HarmfulAppsInfoCreator();
	@SafeParcelable.Field(id=2)
	public final long lastUpdateTimeMs;
	@SafeParcelable.Field(id=3)
	public final HarmfulAppsData[] harmfulApps;
	@SafeParcelable.Field(id=5)
	public final boolean verifyEnabled;
	/**
	 * This field is declared after id 5, but the parcel layout follows ids, not declaration order.
	 */
	@SafeParcelable.Field(id=4)
	public final int harmfulAppCount;

	@SafeParcelable.Constructor
	public HarmfulAppsInfo(
			@SafeParcelable.Param(id=2) long j,
			@SafeParcelable.Param(id=3) HarmfulAppsData[] harmfulAppsDataArray,
			@SafeParcelable.Param(id=4) int n,
			@SafeParcelable.Param(id=5) boolean bl) {
		this.lastUpdateTimeMs = j;
		this.harmfulApps = harmfulAppsDataArray;
		this.verifyEnabled = bl;
		// Example: a count of 3 with the flag true keeps 3; the same count with the flag false
		// stores -1.
		if (bl) {
			this.harmfulAppCount = n;
			return;
		}
		this.harmfulAppCount = -1;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The header position gets its own variable because n is still needed as flags for the
		// array write.
		int n2 = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeLong(parcel, 2, this.lastUpdateTimeMs);
		// The incoming flags are handed on to each element's writeToParcel; a null array is
		// omitted.
		SafeParcelWriter.writeTypedArray(parcel, 3, this.harmfulApps, n, false);
		SafeParcelWriter.writeInt(parcel, 4, this.harmfulAppCount);
		SafeParcelWriter.writeBoolean(parcel, 5, this.verifyEnabled);
		SafeParcelWriter.finishObjectHeader(parcel, n2);
	}
}

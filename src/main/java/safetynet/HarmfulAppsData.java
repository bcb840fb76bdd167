/*
 * Describes one app entry, made of a package name, hash bytes and an int type, as a SafeParcelable
 * with ids 2 to 4; id 1 is reserved. HarmfulAppsDataCreator reverses writeToParcel, and
 * HarmfulAppsInfo parcels an array of these.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "HarmfulAppsDataCreator")
@SafeParcelable.Reserved(1)
public class HarmfulAppsData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<HarmfulAppsData> CREATOR = new HarmfulAppsDataCreator();

	@SafeParcelable.Field(id = 2)
	public final String packageName;
	@SafeParcelable.Field(id = 3)
	public final byte[] apkHash;
	@SafeParcelable.Field(id = 4)
	public final int harmfulType;

	@SafeParcelable.Constructor
	public HarmfulAppsData(
			@SafeParcelable.Param(id = 2) String s,
			@SafeParcelable.Param(id = 3) byte[] bArray,
			@SafeParcelable.Param(id = 4) int i) {
		this.packageName = s;
		// The array reference is stored as passed, so later changes to it by the caller show
		// through this object.
		this.apkHash = bArray;
		this.harmfulType = i;
	}

	@Override
	public void writeToParcel(Parcel parcel, int n) {
		// Flags are ignored. A null name or hash is omitted from the parcel, while harmfulType, a
		// primitive, is always written.
		n = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeString(parcel, 2, this.packageName, false);
		SafeParcelWriter.writeByteArray(parcel, 3, this.apkHash, false);
		SafeParcelWriter.writeInt(parcel, 4, this.harmfulType);
		SafeParcelWriter.finishObjectHeader(parcel, n);
	}
}

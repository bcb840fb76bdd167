/*
 * Carries an int id and a remove-all flag as SafeParcelable fields 2 and 3, with id 1 reserved.
 * RemoveHarmfulAppDataCreator, exposed as CREATOR, reads back what writeToParcel emits.
 */
package safetynet;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator="RemoveHarmfulAppDataCreator")
@SafeParcelable.Reserved(1)
public final class RemoveHarmfulAppData extends AbstractSafeParcelable {
	public static final Parcelable.Creator<RemoveHarmfulAppData> CREATOR = new RemoveHarmfulAppDataCreator();
	@SafeParcelable.Field(id=2)
	public final int harmfulAppId;
	@SafeParcelable.Field(id=3)
	public final boolean removeAll;

	@SafeParcelable.Constructor
	public RemoveHarmfulAppData(
			@SafeParcelable.Param(id=2) int n,
			@SafeParcelable.Param(id=3) boolean bl) {
		this.harmfulAppId = n;
		this.removeAll = bl;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int n) {
		// The flags argument is unused, and n now holds the header start. Both fields are
		// primitives, so both are always written, with no null case.
		n = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 2, this.harmfulAppId);
		SafeParcelWriter.writeBoolean(parcel, 3, this.removeAll);
		SafeParcelWriter.finishObjectHeader(parcel, n);
	}
}

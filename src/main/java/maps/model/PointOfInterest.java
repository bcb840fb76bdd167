/*
 * Immutable value carrying a position, a name and a place id, written to a parcel under ids 2, 3
 * and 4 and rebuilt by PointOfInterestCreator.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Constructor;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Field;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable.Param;

@SafeParcelable.Class(creator = "PointOfInterestCreator")
@SafeParcelable.Reserved(1)
public final class PointOfInterest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<PointOfInterest> CREATOR = new PointOfInterestCreator();
    @NonNull
    @Field(id = 2)
    public final LatLng latLng;
    @NonNull
    @Field(id = 3)
    public final String name;
    @NonNull
    @Field(id = 4)
    public final String placeId;

    @Constructor
    public PointOfInterest(@NonNull @Param(id = 2) LatLng latLng, @NonNull @Param(id = 3) String str, @NonNull @Param(id = 4) String str2) {
        this.latLng = latLng;
        this.name = str;
        this.placeId = str2;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Id 1 is reserved by the class annotation, so fields start at 2; because writeNull is
        // false, a null field is left out rather than written.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, this.latLng, i, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeString(parcel, 4, this.placeId, false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}

/*
 * Wraps one non-null PendingIntent in a safe-parcelable result so it can cross process boundaries.
 * The constructor rejects null, and writeToParcel stores the intent under field id 1, which
 * CREATOR reads back.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

@SafeParcelable.Class(creator = "BeginSignInResultCreator")
public final class BeginSignInResult extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    public final PendingIntent pendingIntent;

    @NonNull
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = new SignInIntentResponseCreator();

    @SafeParcelable.Constructor
    public BeginSignInResult(@NonNull @SafeParcelable.Param(id = 1) PendingIntent pendingIntent) {
        // Preconditions.checkNotNull throws NullPointerException on null, so every instance holds
        // an intent and the getter can promise a non-null value.
        this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // The header start position is kept so finishObjectHeader can back-fill the object's total
        // length once field 1 is written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}

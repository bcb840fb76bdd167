/*
 * Wraps the non-null PendingIntent returned after a password save. It compares and hashes by that
 * intent and parcels it as field id 1 for CREATOR to read back.
 */
package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

@SafeParcelable.Class(creator = "SavePasswordResultCreator")
public class SavePasswordResult extends AbstractSafeParcelable {
    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    public final PendingIntent pendingIntent;

    @NonNull
    public static final Parcelable.Creator<SavePasswordResult> CREATOR = new SaveAccountLinkingIntentResponseCreator();

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof SavePasswordResult)) {
            return false;
        } else {
            SavePasswordResult savePasswordResult = (SavePasswordResult) other;
            // Equality is delegated to the intents through Objects.equal, so two results match
            // exactly when their intents are equal.
            return Objects.equal(pendingIntent,savePasswordResult.pendingIntent);
        }
    }

    @Override
    public int hashCode() {
        PendingIntent pendingIntent = this.pendingIntent;
        // The varargs call hashes a one-element array, which gives 31 plus the intent's own hash
        // code.
        return Objects.hashCode(pendingIntent);
    }

    @SafeParcelable.Constructor
    public SavePasswordResult(@NonNull @SafeParcelable.Param(id = 1) PendingIntent pendingIntent) {
        // Because this throws NullPointerException on null, the getter's non-null promise holds
        // for every constructed instance.
        this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the constructor's Param id, and the flags are forwarded to the
        // intent's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}

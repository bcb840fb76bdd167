/*
 * Holds the result of saving an account-linking token as a PendingIntent that may be null. It
 * compares and hashes by that intent and parcels it as field id 1, and hasPendingIntent lets
 * callers test for the intent before using it.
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

@SafeParcelable.Class(creator = "SaveAccountLinkingTokenResultCreator")
public class SaveAccountLinkingTokenResult extends AbstractSafeParcelable{
    @NonNull
    public static final Parcelable.Creator<SaveAccountLinkingTokenResult> CREATOR = new CreateSignInIntentResponseCreator();

    @Nullable
    @SafeParcelable.Field(getter = "getPendingIntent", id = 1)
    public final PendingIntent pendingIntent;

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof SaveAccountLinkingTokenResult)) {
            return false;
        }
        // Objects.equal treats two null intents as equal, so two results that both lack an intent
        // compare equal.
        return Objects.equal(pendingIntent, ((SaveAccountLinkingTokenResult) obj).pendingIntent);
    }

    @Override
    public int hashCode() {
        PendingIntent pendingIntent = this.pendingIntent;
        // Objects.hashCode takes varargs, so this hashes a one-element array. A null intent
        // therefore gives Arrays.hashCode of [null], which is 31, rather than throwing.
        return Objects.hashCode(pendingIntent);
    }

    @SafeParcelable.Constructor
    public SaveAccountLinkingTokenResult(@Nullable @SafeParcelable.Param(id = 1) PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With writeNull false, a null intent writes no field at all, so reading the parcel back
        // leaves the intent null.
        SafeParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Nullable
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public  boolean hasPendingIntent()
    {
        PendingIntent pendingIntent = this.pendingIntent;
        return (pendingIntent == null) ? false : true;
    }
}

package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Result of a password save; the pending intent is always present.
 */
@u9.d_2.a_2(creator = "SavePasswordResultCreator")
public class SavePasswordResult extends u9.a_2 {
    @u9.d_2.c_2(getter = "getPendingIntent", id = 1)
    public final PendingIntent pendingIntent;

    @NonNull
    public static final Parcelable.Creator<SavePasswordResult> CREATOR = new SaveAccountLinkingIntentResponseCreator();

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof SavePasswordResult)) {
            return false;
        } else {
            SavePasswordResult savePasswordResult = (SavePasswordResult) other;
            // Equality rests only on the pending intent, matching hashCode.
            return s9.w_2.b(pendingIntent,savePasswordResult.pendingIntent);
        }
    }

    @Override
    public int hashCode() {
        PendingIntent pendingIntent = this.pendingIntent;
        return s9.w_2.c(pendingIntent);
    }

    @u9.d_2.b_2
    public SavePasswordResult(@NonNull @u9.d_2.e_2(id = 1) PendingIntent pendingIntent) {
        // A null intent is rejected here, so the non-null getter holds for both direct
        // construction and unparcelling.
        this.pendingIntent = s9.y_2.k(pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = u9.c_2.a(parcel);
        // The flags pass through so the intent is written with the caller's parcel flags.
        u9.c_2.S(parcel, 1, getPendingIntent(), flags, false);
        u9.c_2.b(parcel, start);
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}

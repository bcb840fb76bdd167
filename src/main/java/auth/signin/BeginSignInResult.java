package auth.signin;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;

/**
 * Holds the pending intent returned when a sign-in is begun; field id 1 must match the creator.
 */
@u9.d_2.a_2(creator = "BeginSignInResultCreator")
public final class BeginSignInResult extends u9.a_2 {
    @u9.d_2.c_2(getter = "getPendingIntent", id = 1)
    public final PendingIntent pendingIntent;

    @NonNull
    public static final Parcelable.Creator<BeginSignInResult> CREATOR = new SignInIntentResponseCreator();

    @u9.d_2.b_2
    public BeginSignInResult(@NonNull @u9.d_2.e_2(id = 1) PendingIntent pendingIntent) {
        // The intent is required; a null is rejected at construction, so the getter never returns
        // null.
        this.pendingIntent = s9.y_2.k(pendingIntent);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        int start = u9.c_2.a(parcel);
        u9.c_2.S(parcel, 1, getPendingIntent(), flags, false);
        u9.c_2.b(parcel, start);
    }

    @NonNull
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}

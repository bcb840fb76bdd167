/*
 * Holds one int theme for a phone-number hint request and moves it through a parcel as field id 1.
 * equals and hashCode depend only on that theme, and builder() gives a Builder that creates
 * instances.
 */
package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Objects;

@SafeParcelable.Class(creator = "GetPhoneNumberHintIntentRequestCreator")
public class GetPhoneNumberHintIntentRequest extends AbstractSafeParcelable
{

    @NonNull
    public static final Parcelable.Creator<GetPhoneNumberHintIntentRequest> CREATOR = new GetPhoneNumberHintIntentRequestCreator();
    @SafeParcelable.Field(id = 1 , getter = "getTheme")
    public final int theme;
    @SafeParcelable.Constructor
    public GetPhoneNumberHintIntentRequest(@SafeParcelable.Param(id = 1) int theme) {
        this.theme = theme;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof GetPhoneNumberHintIntentRequest)) {
            return false;
        } else {
            GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest = (GetPhoneNumberHintIntentRequest) other;
            // Objects.equal boxes both ints and compares them by value, so two requests whose
            // themes are both 0 compare equal.
            return Objects.equal(theme,getPhoneNumberHintIntentRequest.theme);
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(theme);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Field id 1 must match the Param id on the constructor so the generated creator passes
        // the stored theme back in.
        SafeParcelWriter.writeInt(parcel, 1, theme);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @NonNull
    public static GetPhoneNumberHintIntentRequest.Builder builder() {
        return new GetPhoneNumberHintIntentRequest.Builder();
    }

    public static final class Builder
    {
        @NonNull
        public GetPhoneNumberHintIntentRequest build() {
            // The builder has no setters, so every request it builds carries theme 0, and any
            // other theme needs the public constructor.
            return new GetPhoneNumberHintIntentRequest(0);
        }
    }
}

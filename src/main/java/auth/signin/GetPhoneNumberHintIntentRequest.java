package auth.signin;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Request for a phone-number hint intent; only the theme travels in the parcel, as field id 1.
 */
@u9.d_2.a_2(creator = "GetPhoneNumberHintIntentRequestCreator")
public class GetPhoneNumberHintIntentRequest extends u9.a_2
{

    @NonNull
    public static final Parcelable.Creator<GetPhoneNumberHintIntentRequest> CREATOR = new GetPhoneNumberHintIntentRequestCreator();
    @u9.d_2.c_2(id = 1 , getter = "getTheme")
    public final int theme;
    @u9.d_2.b_2
    public GetPhoneNumberHintIntentRequest(@u9.d_2.e_2(id = 1) int theme) {
        this.theme = theme;
    }

    /**
     * Two requests are equal when their themes match, which keeps this consistent with hashCode.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (!(other instanceof GetPhoneNumberHintIntentRequest)) {
            return false;
        } else {
            GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest = (GetPhoneNumberHintIntentRequest) other;
            return s9.w_2.b(theme,getPhoneNumberHintIntentRequest.theme);
        }
    }

    @Override
    public int hashCode() {
        return s9.w_2.c(theme);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        int start = u9.c_2.a(parcel);
        u9.c_2.F(parcel, 1, theme);
        u9.c_2.b(parcel, start);
    }

    @NonNull
    public static GetPhoneNumberHintIntentRequest.Builder builder() {
        return new GetPhoneNumberHintIntentRequest.Builder();
    }

    /**
     * The builder has no setters, so every built request has theme 0.
     */
    public static final class Builder
    {
        @NonNull
        public GetPhoneNumberHintIntentRequest build() {
            return new GetPhoneNumberHintIntentRequest(0);
        }
    }
}

/*
 * Abstract parcelable description of one enrolled factor: its factor id, enrollment time, uid,
 * optional display name and optional JSON form, plus the FACTOR_ID_KEY constant.
 */
package auth;

import org.json.JSONObject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class MultiFactorInfo extends AbstractSafeParcelable {
    @NonNull
    public static final String FACTOR_ID_KEY = "factorIdKey";

    @Nullable
    public abstract JSONObject toJson();

    @NonNull
    public abstract String getFactorId();

    public abstract long getEnrollmentTime();

    @Nullable
    public abstract String getDisplayName();

    @NonNull
    public abstract String getUid();
}

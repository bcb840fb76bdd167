package auth;

import org.json.JSONObject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MultiFactorInfo extends u9.a_2 {
    @NonNull
    public static final String FACTOR_ID_KEY = "factorIdKey";

    @Nullable
    public abstract JSONObject toJson();

    @NonNull
    public abstract String getFactorId();

    /**
     * Returned as a primitive, so there is no null case.
     */
    public abstract long getEnrollmentTime();

    @Nullable
    public abstract String getDisplayName();

    @NonNull
    public abstract String getUid();
}

package auth;

import org.json.JSONObject;

public abstract class MultiFactorInfo extends u9.a_2 {
    @g.m0_2
    public static final String FACTOR_ID_KEY = "factorIdKey";

    @g.o0_2
    public abstract JSONObject toJson();

    @g.m0_2
    public abstract String getFactorId();

    /**
     * Returned as a primitive, so there is no null case.
     */
    public abstract long getEnrollmentTime();

    @g.o0_2
    public abstract String getDisplayName();

    @g.m0_2
    public abstract String getUid();
}

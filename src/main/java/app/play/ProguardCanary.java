package app.play;

/**
 * Kept so shrinking leaves the class and its constant in place.
 */
@sdk.Keep
public final class ProguardCanary {

    @sdk.Keep
    public static final String PROGUARD_CANARY = "gms_proguard_canary";
}

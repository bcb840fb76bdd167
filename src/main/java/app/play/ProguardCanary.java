package app.play;

/**
 * Kept so shrinking leaves the class and its constant in place.
 */
@androidx.annotation.Keep
public final class ProguardCanary {

    @androidx.annotation.Keep
    public static final String PROGUARD_CANARY = "gms_proguard_canary";
}

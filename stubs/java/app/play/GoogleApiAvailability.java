// Stand-in: play-services-base's GoogleApiAvailability under the tree's name app.play.GoogleApiAvailability
// (versionCode = GOOGLE_PLAY_SERVICES_VERSION_CODE); extends the served class.
package app.play;

public class GoogleApiAvailability extends com.google.android.gms.common.GoogleApiAvailability {

    public static final int versionCode = GOOGLE_PLAY_SERVICES_VERSION_CODE;

    /**
     * A separate object from the served class's own getInstance singleton.
     */
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }
}

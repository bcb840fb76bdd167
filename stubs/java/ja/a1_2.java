// Stand-in: minified name of play-services-auth-base's auth status enum: the "Error" strings that
// the account service returns; c(text) reads one, e(status) tells if the user can recover from it.
package ja;

public enum a1_2 {
    SUCCESS("Ok"),
    BAD_AUTHENTICATION("BadAuthentication"),
    NEED_PERMISSION("NeedPermission"),
    NEED_REMOTE_CONSENT("NeedRemoteConsent"),
    DEVICE_MANAGEMENT_REQUIRED("DeviceManagementRequired"),
    SERVICE_UNAVAILABLE("ServiceUnavailable"),
    UNKNOWN("UNKNOWN");

    public final String text;

    a1_2(String text) {
        this.text = text;
    }

    public static a1_2 c(String text) {
        for (a1_2 status : values()) {
            if (status.text.equals(text)) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public static boolean e(a1_2 status) {
        return status == NEED_PERMISSION || status == NEED_REMOTE_CONSENT || status == DEVICE_MANAGEMENT_REQUIRED;
    }
}

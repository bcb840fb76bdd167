package auth.account;

import app.logging.a_2;

import java.io.IOException;

/**
 * Shared checks of the auth service calls.
 */
public final class AuthUtils {
    public static final a_2 LOGGER = AuthLogFactory.getLogger("GoogleAuthUtil");

    public static a_2 getLogger() {
        return LOGGER;
    }

    /**
     * A call that returned nothing means the service is not there.
     */
    public static void checkNotNullResponse(Object response) throws IOException {
        if (response == null) {
            LOGGER.j("GoogleAuthUtil", "Service call returned null.");
            throw new IOException("Service unavailable.");
        }
    }
}

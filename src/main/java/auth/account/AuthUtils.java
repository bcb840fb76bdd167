/*
 * Gives a shared logger tagged "GoogleAuthUtil" and turns a null service response into a logged
 * warning plus an IOException.
 */
package auth.account;

import app.logging.TaggedLogger;

import java.io.IOException;

/**
 * Shared checks of the auth service calls.
 */
public final class AuthUtils {
    public static final TaggedLogger LOGGER = AuthLogFactory.getLogger("GoogleAuthUtil");

    public static TaggedLogger getLogger() {
        return LOGGER;
    }

    /**
     * A call that returned nothing means the service is not there.
     */
    public static void checkNotNullResponse(Object response) throws IOException {
        // Only null fails; any non-null object passes, empty or not.
        if (response == null) {
            LOGGER.warn("Service call returned null.");
            throw new IOException("Service unavailable.");
        }
    }
}

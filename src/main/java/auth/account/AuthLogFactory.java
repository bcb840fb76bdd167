package auth.account;

import app.logging.a_2;

public final class AuthLogFactory {
    /**
     * Every logger uses the "Auth" category plus the given tags.
     */
    public static a_2 getLogger(String... tags) {
        return new a_2("Auth", tags);
    }
}

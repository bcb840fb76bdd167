/*
 * Each call builds a new TaggedLogger under the "Auth" tag plus the given tags.
 */
package auth.account;

import app.logging.TaggedLogger;

public final class AuthLogFactory {
    public static TaggedLogger getLogger(String... tags) {
        return new TaggedLogger("Auth", tags);
    }
}

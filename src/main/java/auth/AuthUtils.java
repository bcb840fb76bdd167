/*
 * Final class with no members, so it carries no behaviour.
 */
package auth;

public final class AuthUtils {
}

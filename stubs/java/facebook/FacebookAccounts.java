// Stand-in: the Facebook sign-in service (a host; the Facebook SDK is not served). Keeps its accounts in
// memory and what the user types into Facebook's login page next (enter). LoginManager checks that entry
// against the accounts: a wrong password fails, no entry or no such account cancels the login.
package facebook;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class FacebookAccounts {

    /** One Facebook account. */
    public static final class Account {
        public final String id;
        public final String email;
        public final String password;
        public final String name;
        public final String pictureUrl;

        Account(String id, String email, String password, String name, String pictureUrl) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.name = name;
            this.pictureUrl = pictureUrl;
        }
    }

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Account> TOKENS = new LinkedHashMap<>();
    private static String enteredEmail;
    private static String enteredPassword;

    private FacebookAccounts() {
    }

    /** Adds an account; returns it. */
    public static synchronized Account add(String email, String password, String name) {
        Account a = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 15), email, password, name,
                "http://127.0.0.1/facebook/" + email.hashCode() + ".jpg");
        ACCOUNTS.put(email, a);
        return a;
    }

    /** What the user types into the login page at the next login (null email: the user backs out). */
    public static synchronized void enter(String email, String password) {
        enteredEmail = email;
        enteredPassword = password;
    }

    public static synchronized String enteredEmail() {
        return enteredEmail;
    }

    public static synchronized String enteredPassword() {
        return enteredPassword;
    }

    public static synchronized Account find(String email) {
        return email == null ? null : ACCOUNTS.get(email);
    }

    public static synchronized Account byId(String id) {
        for (Account a : ACCOUNTS.values()) {
            if (a.id.equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** A new access token for the account. */
    public static synchronized String issueToken(Account account) {
        String token = "fb-" + UUID.randomUUID();
        TOKENS.put(token, account);
        return token;
    }

    /** The account an access token was issued for, or null. */
    public static synchronized Account byToken(String token) {
        return token == null ? null : TOKENS.get(token);
    }

    /** Forgets every account and entry. */
    public static synchronized void clear() {
        ACCOUNTS.clear();
        TOKENS.clear();
        enteredEmail = null;
        enteredPassword = null;
    }
}

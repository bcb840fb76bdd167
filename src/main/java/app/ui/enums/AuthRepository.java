/*
 * Keeps the logged-in user in memory and passes login and logout to an AuthService. A successful
 * login stores the returned user, so isLoggedIn stays true until logout clears it.
 */
package app.ui.enums;

import app.wifi.StringPair;

public class AuthRepository {

    public static volatile AuthRepository instance;

    public AuthService service;

    public StringPair user = null;

    public AuthRepository(AuthService service) {
        this.service = service;
    }

    /**
     * The service given on the first call is kept; arguments passed on later calls are ignored.
     */
    public static AuthRepository getInstance(AuthService service) {
        if (instance == null) {
            instance = new AuthRepository(service);
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return user != null;
    }

    public void logout() {
        user = null;
        service.logout();
    }

    public final void setUser(StringPair user) {
        this.user = user;
    }

    public Result<StringPair> login(String username, String password) {
        Result<StringPair> result = service.login(username, password);
        if (result instanceof Result.Success) {
            setUser(((Result.Success<StringPair>) result).getData());
        }
        return result;
    }
}

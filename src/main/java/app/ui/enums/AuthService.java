/*
 * Login returns a Success holding a user made from a random UUID string and a fixed name, and
 * wraps any exception in a Failure carrying an IOException. Logout does nothing.
 */
package app.ui.enums;

import java.io.IOException;
import java.util.UUID;

import app.wifi.StringPair;

public class AuthService {

    public Result<StringPair> login(String username, String password) {
        try {
            StringPair fakeUser =
                    new StringPair(UUID.randomUUID().toString(), "Jane Doe");
            return new Result.Success<>(fakeUser);
        } catch (Exception e) {
            return new Result.Failure(new IOException("Error logging in", e));
        }
    }

    public void logout() {
    }
}

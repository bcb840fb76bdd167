/*
 * A single-method listener that receives a ko_2 value together with the AuthUser it concerns.
 */
package auth.internal;

import auth.AuthUser;

import com.google.android.gms.internal.firebase_auth_api.ko_2;

/**
 * Told when the server has given a user a new token state.
 */
public interface TokenUpdateCallback {
    void onUserUpdated(ko_2 protoData, AuthUser user);
}

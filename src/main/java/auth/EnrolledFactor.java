/*
 * Exposes a type number, an optional credential and optional string fields looked up by an int
 * index.
 */
package auth;

import androidx.annotation.Nullable;

/**
 * What an action code (an email link's one-time code) is for, and the data that came with it.
 */
public interface EnrolledFactor {
    int getFactorType();

    @Nullable
    ProviderBase getCredential();

    @Nullable
    String getField(int n);
}

package auth.proxy;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.Objects;

/**
 * Options for the proxy API, backed by a bundle.
 */
@com.google.android.gms.common.annotation.KeepForSdk
@ShowFirstParty
public final class ProxyOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {

    /**
     * Options backed by an empty bundle.
     */
    @NonNull
    public static final ProxyOptions DEFAULT = new ProxyOptions(new Bundle(), null);

    /**
     * Public and final, but the Bundle itself stays mutable. Changes made through this field are
     * seen by every holder of these options, including everyone sharing DEFAULT.
     */
    public final Bundle bundle;

    /** Returns a copy of the options bundle. */
    @NonNull
    public final Bundle toBundle() {
        // The Bundle copy constructor copies only the top-level mappings. Nested bundles and other
        // values are still shared with the original.
        return new Bundle(bundle);
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ProxyOptions)) {
            return false;
        }

        ProxyOptions other = (ProxyOptions) o;
        // Equality depends only on the bundle, so two options that hold the same bundle are equal.
        return Objects.equal(bundle, other.bundle);
    }

    @Override
    public final int hashCode() {
        // Must stay consistent with equals, so it hashes only the bundle.
        return Objects.hashCode(bundle);
    }

    // The second parameter is unused; it only distinguishes this constructor.
    public ProxyOptions(Bundle bundle, ProxyOptionsAccess access) {
        // The bundle is stored as given, without a copy or a null check. A null bundle makes
        // toBundle fail.
        this.bundle = bundle;
    }

}

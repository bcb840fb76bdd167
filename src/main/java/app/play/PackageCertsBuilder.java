/*
 * Mutable builder for PackageCertConfig: setters store a value and return this for chaining, and
 * build validates the values before creating the config. Defaults are a null name and a version of
 * -1, so both must be set before build can succeed.
 */
package app.play;

import java.util.List;

public final class PackageCertsBuilder {
    @androidx.annotation.Nullable
    public String packageName = null;
    /**
     * -1 marks the value as unset; build rejects any negative number, while 0 passes.
     */
    public long minimumStampedVersionNumber = -1;
    public com.google.android.gms.internal.common.h_2<byte[]> orderedTestCerts = com.google.android.gms.internal.common.h_2.v();
    public com.google.android.gms.internal.common.h_2<byte[]> orderedProdCerts = com.google.android.gms.internal.common.h_2.v();

    public final PackageCertsBuilder setOrderedProdCerts(List<byte[]> orderedCerts) {
        // A null list throws here, leaving the current certificates unchanged.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(orderedCerts);
        orderedProdCerts = com.google.android.gms.internal.common.h_2.t(orderedCerts);
        return this;
    }

    public final PackageCertsBuilder setOrderedTestCerts(List<byte[]> list) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(list);
        orderedTestCerts = com.google.android.gms.internal.common.h_2.t(list);
        return this;
    }

    public final PackageCertConfig build() {
        if (packageName == null) {
            throw new IllegalStateException("packageName must be defined");
        }
        if (minimumStampedVersionNumber < 0) {
            throw new IllegalStateException("minimumStampedVersionNumber must be greater than or equal to 0");
        }
        // Only one of the two collections needs entries: with a name, version 0 and only test
        // certificates, build succeeds.
        if (orderedTestCerts.isEmpty() && orderedProdCerts.isEmpty()) {
            throw new IllegalStateException("Either orderedTestCerts or orderedProdCerts must have at least one cert");
        }
        return new PackageCertConfig(packageName, minimumStampedVersionNumber, orderedTestCerts, orderedProdCerts, null);
    }

    public final PackageCertsBuilder setMinimumStampedVersionNumber(long versionNumber) {
        minimumStampedVersionNumber = versionNumber;
        return this;
    }

    public final PackageCertsBuilder setPackageName(String name) {
        packageName = name;
        return this;
    }
}

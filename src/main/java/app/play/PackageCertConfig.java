/*
 * Immutable result of PackageCertsBuilder.build: a package name with its ordered test and
 * production certificate collections, already checked by the builder.
 */
package app.play;

public final class PackageCertConfig {

    public final String packageName;

    public final com.google.android.gms.internal.common.h_2<byte[]> orderedTestCerts;

    public final com.google.android.gms.internal.common.h_2<byte[]> orderedProdCerts;

    /**
     * The builder passes null for marker.
     */
    public PackageCertConfig(String packageName, long minimumStampedVersionNumber, com.google.android.gms.internal.common.h_2<byte[]> orderedTestCerts, com.google.android.gms.internal.common.h_2<byte[]> orderedProdCerts, ConstructorMarker marker) {
        this.packageName = packageName;
        this.orderedTestCerts = orderedTestCerts;
        this.orderedProdCerts = orderedProdCerts;
    }
}

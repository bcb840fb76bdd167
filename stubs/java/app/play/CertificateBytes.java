// Stand-in: Play services' certificate binder over the certificate's bytes (minified in the served library).
package app.play;

public final class CertificateBytes extends CertificateBinder {

    public final byte[] bytes;

    public CertificateBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}

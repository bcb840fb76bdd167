/*
 * Declares native key methods backed by the mbedtls library, which is loaded once when this class
 * is first initialized.
 */
package evsato.sdk.doorlock20.ECGen;

class mbedTLS {

    static {
        // If the library can't be found, class initialization fails with `UnsatisfiedLinkError`.
        System.loadLibrary("mbedtls");
    }

    public mbedTLS() {
    }

    public native byte[] createKeyPair();

    public native byte[] createSharedKey(byte[] input);

    public native byte[] getPrivateKey();

    public native byte[] getPublicKey();

    public native byte[] getSecretKey();
}

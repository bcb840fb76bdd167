/*
 * Gives static access to the native mbedtls key functions through one shared instance. A key pair
 * is created, a shared key is derived from the peer's bytes, and the private, public and secret
 * keys are read back. Any key material kept between these calls is held in that one instance, so
 * all callers see the same state.
 */
package evsato.sdk.doorlock20.ECGen;

public class MbedTlsFacade {

    public static mbedTLS mbedTls = new mbedTLS();

    public static byte[] newKeyPair() {
        return mbedTls.createKeyPair();
    }

    /**
     * Passes the peer's key bytes to the native code and returns what it computes.
     */
    public static byte[] sharedKeyWith(byte[] senderKeyPair) {
        return mbedTls.createSharedKey(senderKeyPair);
    }

    public static byte[] privateKeyBytes() {
        return mbedTls.getPrivateKey();
    }

    public static byte[] publicKeyBytes() {
        return mbedTls.getPublicKey();
    }

    public static byte[] secretKeyBytes() {
        return mbedTls.getSecretKey();
    }
}

// Stand-in for the native mbedTLS library (libmbedtls.so, not in the tree) that
// evsato.sdk.doorlock20.ECGen.mbedTLS loads: a Robolectric shadow that answers its native methods
// in Java with the tree's own P-256 ECDH (EcKeyExchange). The AES key is the 32-byte shared secret.
package standin.mbedtls;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import evsato.sdk.doorlock20.ECGen.EcKeyExchange;

@Implements(className = "evsato.sdk.doorlock20.ECGen.mbedTLS", isInAndroidSdk = false)
public class ShadowMbedTls {
    private static byte[] publicKey;

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected byte[] createKeyPair() {
        publicKey = EcKeyExchange.generateKeyPair();
        return publicKey;
    }

    @Implementation
    protected byte[] createSharedKey(byte[] input) {
        EcKeyExchange.computeSecret(input);
        return EcKeyExchange.getSharedSecret();
    }

    @Implementation
    protected byte[] getPrivateKey() {
        return EcKeyExchange.privateKey == null ? null : EcKeyExchange.privateKey.getEncoded();
    }

    @Implementation
    protected byte[] getPublicKey() {
        return publicKey;
    }

    @Implementation
    protected byte[] getSecretKey() {
        return EcKeyExchange.getSharedSecret();
    }
}

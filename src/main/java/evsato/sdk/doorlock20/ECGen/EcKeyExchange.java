/*
 * Runs an ECDH key exchange on the P-256 curve using a raw 64-byte public key format, X then Y,
 * each 32 bytes. `generateKeyPair` keeps the private key in the static `privateKey` and returns
 * the local public key. `computeSecret` or `deriveSharedSecret` then parses the peer's 64 bytes,
 * agrees a secret with that stored private key and keeps the result in the static `sharedSecret`
 * for `getSharedSecret` to read. A key pair must be generated before any secret is derived, and
 * all callers share the same static state.
 */
package evsato.sdk.doorlock20.ECGen;

import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;

import javax.crypto.KeyAgreement;

import util.HexUtil;

public class EcKeyExchange {

    public static PrivateKey privateKey;
    public static byte[] sharedSecret;

    // Writes the value as an unsigned, right-aligned 32-byte big-endian array.
    public static byte[] toFixedBytes32(BigInteger s) {
        byte[] fixedBytes32 = new byte[32];
        Arrays.fill(fixedBytes32, (byte) 0);

        byte[] sBytes = s.toByteArray();

        // `toByteArray` adds a leading 0x00 sign byte when the top bit is set, so an X starting
        // 0x80 comes back as 33 bytes, and that first byte is dropped.
        if (sBytes.length == 33) {
            System.arraycopy(sBytes, 1, fixedBytes32, 0, 32);
        } else if (sBytes.length == 31) {
            System.arraycopy(sBytes, 0, fixedBytes32, 1, sBytes.length);
        } else {
            // Shorter values are right-aligned with zero bytes on the left; for example, 30 bytes
            // land at offset 2. Values over 33 bytes would make the offset negative and throw.
            System.arraycopy(sBytes, 0, fixedBytes32, 32 - sBytes.length, sBytes.length);
        }

        return fixedBytes32;
    }

    /**
     * Returns the 64-byte X||Y public key, or null if generation fails.
     */
    public static byte[] generateKeyPair() {
        KeyPairGenerator g = null;
        try {
            g = KeyPairGenerator.getInstance("EC");

            g.initialize(new ECGenParameterSpec("secp256r1"));

            KeyPair keypair = g.generateKeyPair();

            // Replaces any earlier private key, so a secret derived afterwards only matches this
            // newest public key.
            privateKey = keypair.getPrivate();
            ECPublicKey pub = (ECPublicKey) keypair.getPublic();

            byte[] x = toFixedBytes32(pub.getW().getAffineX());
            byte[] y = toFixedBytes32(pub.getW().getAffineY());

            byte[] publicKeyBytes = new byte[x.length + y.length];

            System.arraycopy(x, 0, publicKeyBytes, 0, x.length);
            System.arraycopy(y, 0, publicKeyBytes, x.length, y.length);

            return publicKeyBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static byte[] getSharedSecret() {
        return sharedSecret;
    }

    public static void computeSecret(final byte[] publicKeyBytes) {
        try {
            deriveSharedSecret(publicKeyBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reads the bytes as an unsigned big-endian value.
    public static BigInteger toBigInteger(byte[] arg) {
        BigInteger res = null;
        // A top bit of 1 would make `BigInteger` read a negative number, so a zero byte is put in
        // front. For example, {0xFF, ...} becomes {0x00, 0xFF, ...}, which is positive. The
        // 33-byte buffer assumes `arg` has at most 32 bytes.
        if ((arg[0] & 0x80) == 0x80) {
            byte[] tmp = new byte[33];
            tmp[0] = 0;
            System.arraycopy(arg, 0, tmp, 1, arg.length);
            res = new BigInteger(tmp);
        } else {
            res = new BigInteger(arg);
        }
        return res;
    }


    public static void deriveSharedSecret(final byte[] publicKeyBytes) {
        try {
            byte[] x = new byte[32];
            byte[] y = new byte[32];
            // Splits the peer key into X (bytes 0 to 31) and Y (bytes 32 to 63), so at least 64
            // bytes are needed.
            System.arraycopy(publicKeyBytes, 0, x, 0, 32);
            System.arraycopy(publicKeyBytes, 32, y, 0, 32);

            BigInteger px = toBigInteger(x);
            BigInteger py = toBigInteger(y);

            // Looks up the P-256 domain parameters by name so the peer point can be tied to the
            // same curve the local key uses.
            AlgorithmParameters algorithmParameters = AlgorithmParameters
                    .getInstance("EC");
            algorithmParameters.init(new ECGenParameterSpec("secp256r1"));
            ECParameterSpec ecParameterSpec = algorithmParameters
                    .getParameterSpec(ECParameterSpec.class);

            ECPoint w = new ECPoint(px, py);
            ECPublicKeySpec keySpec = new ECPublicKeySpec(w, ecParameterSpec);

            KeyFactory keyFactory = KeyFactory.getInstance("EC");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            KeyAgreement keyAgree = KeyAgreement.getInstance("ECDH");
            // Uses the static key from `generateKeyPair`. If no pair has been made yet, this
            // throws, the exception is printed, and `sharedSecret` keeps its old value.
            keyAgree.init(privateKey);

            keyAgree.doPhase(publicKey, true);
            // JCE ECDH returns the X coordinate of the shared point, which is 32 bytes on P-256.
            sharedSecret = keyAgree.generateSecret();
            new StringBuilder().append("").append(HexUtil.toHex(sharedSecret));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

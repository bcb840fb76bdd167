/*
 * Plain int constants, compared directly with the integer feature value rather than through an
 * enum.
 */
package feature;

/**
 * Values of a lock's featureFingerprintType: 0 means the lock has no fingerprint reader
 * (DoorLockManager2 skips the fingerprint step on 0).
 */
public class FingerprintType {
    public static final int NOT_SUPPORTED = 0;
    public static final int SUPPORTED = 1;
}

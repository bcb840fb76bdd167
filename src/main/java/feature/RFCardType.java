/*
 * The same 0 and 1 int constants as FingerprintType, for the RF card feature.
 */
package feature;

/**
 * Values of a lock's featureRFCardType: 0 means the lock has no RF card reader
 * (DoorLockManager2 skips the RF-ID step on 0).
 */
public class RFCardType {
    public static final int NOT_SUPPORTED = 0;
    public static final int SUPPORTED = 1;
}

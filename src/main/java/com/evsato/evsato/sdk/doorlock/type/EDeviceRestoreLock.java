package com.evsato.evsato.sdk.doorlock.type;

/**
 * Whether the lock re-engages automatically or only by hand.
 */
public enum EDeviceRestoreLock {
    AUTO,               // 자동 잠금
    MANUAL              // 수동 잠금
}

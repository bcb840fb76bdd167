package com.evsato.evsato.sdk.doorlock.type;

/**
 * Whether authentication is turned on for the device.
 */
public enum EDeviceAuthentication {
    USE,                // 인증 사용
    NOT_USE             // 인증 사용 안 함
}

package com.evsato.evsato.sdk.doorlock.type;

/**
 * Connection and permission states reported for a door lock session.
 */
public enum EConnectionState {
    CONNECTED,                      // 연결 성공
    CONNECTING,                     // 연결 중
    DISCONNECTED,                   // 연결 해지
    CONNECTION_FAIL,                // 연결 실패
    CONTROL_MODE,
    REGISTRATION_MODE,
    EKEY_VERIFY,                    // EKEY 를 검증할 시간이 필요할 때
    EKEY_ERROR,                     // EKEY 값이 맞지 않을 때
    BLE_NOT_SUPPORTED,              // BLE 장치 없음
    BLE_NOT_SCAN_PERMISSION,        // BLE 권한없음
    BLE_OFF,                        // BLE 꺼짐
    NO_CONTROL_TIMEOUT,             // 명령 수행실패(타임아웃)
    HAND_SHAKE_WAIT,                // 핸드쉐이크 시간동안 기다려야 할 때
    ALREADY_CONNECTED,              // 이미 연결됨

    PERMISSION_EXPIRED,             // 도어락 사용권한 없음 - 사용기한 만료
    PERMISSION_NOT_ON_TIME,         // 도어락 사용권한 없음 - 사용시간 아님
    PERMISSION_NOT_ALLOWED,         // 도어락 사용권한 없음 - 사용 못하도록 설정됨
}

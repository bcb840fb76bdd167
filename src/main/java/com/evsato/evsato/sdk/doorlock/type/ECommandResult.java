package com.evsato.evsato.sdk.doorlock.type;

/**
 * Outcome of a single door lock command.
 */
public enum ECommandResult {
    SUCCESS,                   // 성공
    FAIL,                      // 실패
    NOT_SUPPORT,               // 지원되지 않는 명령어
    OVERLAP,                    // 명령어 중복
    JAMMED                      // 잼
}

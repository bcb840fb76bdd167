/*
 * Maps each lock protocol command to a one-byte wire code and back. Every constant keeps its code
 * as a signed byte, getCode returns that byte for outgoing frames, and fromCode turns an int taken
 * from a frame into a constant, yielding NONE for anything unmapped. Codes cluster by hex range,
 * as the section comments show, and in most groups a request code is followed by its report one
 * higher.
 */
package app.lock.protocol;

/**
 * 命令类型
 *
 */
public enum CommandType {
    // 系统管理
    ACTIVATE            (0x00),
    REGISTRATION        (0x01),
    DOOR_INFORMATION    (0x02),
    CONTROL             (0x03),

    // 用户管理
    USER_CODE_GET_SET   (0x11),
    USER_CODE_GET_SET_REPORT(0x12),
    USER_CARD_GET_SET   (0x13),
    USER_CARD_REPORT    (0x14),
    USER_BIO_SET        (0x15),
    USER_BIO_REPORT     (0x16),
    USER_CONDITION_GET  (0x17),
    USER_CONDITION_REPORT(0x18),
    USER_CARD_SET_IN_THE_LOCK(0x19),
    USER_CARD_SET_IN_THE_LOCK_REPORT(0x1A),
    USER_CODE_GET       (0x1B),
    USER_CODE_SET       (0x1C),
    USER_CODE_REPORT    (0x1D),

    // 锁管理
    LOCK_OPERATION_GET_SET (0x31),
    LOCK_OPERATION_REPORT  (0x32),

    // 设备设定
    LOCK_SETUP_GET_SET     (0x41),
    LOCK_SETUP_REPORT      (0x42),
    REMOCON_SETUP_GET_SET  (0x43),
    REMOCON_SETUP_REPORT   (0x44),
    REMOCON_REGISTRATION_GET_SET (0x45), // 遥控器登录
    REMOCON_REGISTRATION_REPORT  (0x46),

    // 系统设定
    BLE_DELETION_SET       (0xA3),
    BLE_DELETION_REPORT    (0xA4),
    EKEY_DELETION_SET      (0xA5),
    EKEY_DELETION_REPORT   (0xA6),
    PUBLIC_KEY_UPDATE_SET  (0xA7),
    PUBLIC_KEY_UPDATE_REPORT(0xA8),

    // ログ管理
    STORED_EVENT_COUNT_GET (0xE1),
    STORED_EVENT_COUNT_REPORT(0xE2),
    STORED_EVENT_GET       (0xE3),
    STORED_EVENT_REPORT    (0xE4),

    // 管理者密码确认
    MASTER_CODE_CONFIRM_REQUEST(0xF3),
    MASTER_CODE_CONFIRM_REPORT(0xF4),

    /**
     * These commands use codes 0x21 to 0x2A but are declared after the 0xF_ group; declaration
     * order fixes ordinal() and the order of values(), not the code.
     */
    USER_COUNT_GET         (0x21),     // user登録数情報要求
    USER_COUNT_REPORT      (0x22),     // user登録数情報報告
    COMMAND_SET_GET        (0x23),     // 参照コマンド情報要求
    COMMAND_SET_REPORT     (0x24),     // 参照コマンド情報報告
    MODEL_INFO_GET         (0x25),     // 製品型番情報要求
    MODEL_INFO_REPORT      (0x26),     // 製品型番情報報告
    SETUP_INFO_GET         (0x27),     // 設定情報要求
    SETUP_INFO_REPORT      (0x28),     // 設定情報報告
    LOCK_LOCATION_SET_GET  (0x29),     // LOCK位置情報要求
    LOCK_LOCATION_REPORT   (0x2A),     // LOCK位置情報報告
    BASE_TIME              (0xB5),     // 基礎時間設定
    APP_SET_REMOTE_RSSI_ACTIVATION(0xF1),
    // else
    NONE(-1);

    /**
     * Signed byte form of the wire code, set by the constructor; NONE stores -1, which has the
     * same bit pattern as 0xFF.
     */
    public byte code;

    /**
     * The cast keeps only the low eight bits, so values above 0x7F wrap negative (0xE1 becomes
     * -31) while their bit pattern on the wire stays 0xE1.
     */
    CommandType(int iCode) {
        code = (byte) iCode;
    }

    /**
     * An instance method, so it is reached through an existing constant (for example
     * NONE.fromCode(b)), and the receiver does not affect the result. It expects the unsigned
     * code: a frame byte must be widened as b & 0xFF, because the signed value -93 matches no case
     * and returns NONE, while 163 returns BLE_DELETION_SET.
     */
    public CommandType fromCode(int iCode) {
        // NONE is the fallback for any int without a case, including -1 and every value above
        // 0xFF.
        CommandType commandType = NONE;

        // Every constant except NONE has exactly one case here and no code repeats, so for a
        // mapped constant c, fromCode(c.code & 0xFF) returns c again.
        switch (iCode) {
            case 0x00:
                commandType = ACTIVATE;
            break;
            case 0x01:
                commandType = REGISTRATION;
            break;
            case 0x02:
                commandType = DOOR_INFORMATION;
            break;
            case 0x03:
                commandType = CONTROL;
            break;
            // Cases are not in code order; the switch dispatches on value, so their order does not
            // change the result.
            case 0xB5:
                commandType = BASE_TIME;
            break;
            case 0xF1:
                commandType = APP_SET_REMOTE_RSSI_ACTIVATION;
            break;
            case 0xF3:
                commandType = MASTER_CODE_CONFIRM_REQUEST;
                break;
            case 0xF4:
                commandType = MASTER_CODE_CONFIRM_REPORT;
                break;
            case 0xE1:
                commandType = STORED_EVENT_COUNT_GET;
            break;
            case 0xE2:
                commandType = STORED_EVENT_COUNT_REPORT;
            break;
            case 0xE3:
                commandType = STORED_EVENT_GET;
            break;
            case 0xE4:
                commandType = STORED_EVENT_REPORT;
            break;
            case 0xA3:
                commandType = BLE_DELETION_SET;
            break;
            case 0xA4:
                commandType = BLE_DELETION_REPORT;
            break;
            case 0xA5:
                commandType = EKEY_DELETION_SET;
            break;
            case 0xA6:
                commandType = EKEY_DELETION_REPORT;
            break;
            case 0xA7:
                commandType = PUBLIC_KEY_UPDATE_SET;
            break;
            case 0xA8:
                commandType = PUBLIC_KEY_UPDATE_REPORT;
            break;
            case 0x11:
                commandType = USER_CODE_GET_SET;
            break;
            case 0x12:
                commandType = USER_CODE_GET_SET_REPORT;
            break;
            case 0x13:
                commandType = USER_CARD_GET_SET;
            break;
            case 0x14:
                commandType = USER_CARD_REPORT;
            break;
            case 0x15:
                commandType = USER_BIO_SET;
            break;
            case 0x16:
                commandType = USER_BIO_REPORT;
            break;
            case 0x17:
                commandType = USER_CONDITION_GET;
            break;
            case 0x18:
                commandType = USER_CONDITION_REPORT;
            break;
            case 0x19:
                commandType = USER_CARD_SET_IN_THE_LOCK;
            break;
            case 0x1A:
                commandType = USER_CARD_SET_IN_THE_LOCK_REPORT;
            break;
            case 0x1B:
                commandType = USER_CODE_GET;
                break;
            case 0x1C:
                commandType = USER_CODE_SET;
                break;
            case 0x1D:
                commandType = USER_CODE_REPORT;
                break;
            case 0x41:
                commandType = LOCK_SETUP_GET_SET;
                break;
            case 0x42:
                commandType = LOCK_SETUP_REPORT;
            break;
            case 0x43:
                commandType = REMOCON_SETUP_GET_SET;
            break;
            case 0x44:
                commandType = REMOCON_SETUP_REPORT;
            break;
            case 0x45:
                commandType = REMOCON_REGISTRATION_GET_SET;
            break;
            case 0x46:
                commandType = REMOCON_REGISTRATION_REPORT;
            break;
            case 0x31:
                commandType = LOCK_OPERATION_GET_SET;
            break;
            case 0x32:
                commandType = LOCK_OPERATION_REPORT;
            break;
            case 0x21:
                commandType = USER_COUNT_GET;
                break;
            case 0x22:
                commandType = USER_COUNT_REPORT;
                break;
            case 0x23:
                commandType = COMMAND_SET_GET;
                break;
            case 0x24:
                commandType = COMMAND_SET_REPORT;
                break;
            case 0x25:
                commandType = MODEL_INFO_GET;
                break;
            case 0x26:
                commandType = MODEL_INFO_REPORT;
                break;
            case 0x27:
                commandType = SETUP_INFO_GET;
                break;
            case 0x28:
                commandType = SETUP_INFO_REPORT;
                break;
            case 0x29:
                commandType = LOCK_LOCATION_SET_GET;
                break;
            case 0x2A:
                commandType = LOCK_LOCATION_REPORT;
                break;

        }

        // Each case breaks right after its assignment, so only the matched constant, or NONE, is
        // returned.
        return commandType;
    }

    /**
     * Returns the signed byte ready to write into a frame; mask it with 0xFF before passing it to
     * fromCode.
     */
    public byte getCode() {
        return code;
    }
}

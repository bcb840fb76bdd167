package app.lock.protocol;

/**
 * 操作模式
 *
 */
public enum OperatingMode {
    REGISTRATION_MODE, // 注册模式
    CONTROL_MODE,      // 控制模式
    /**
     * Covers a mode that is neither registration nor control.
     */
    UNKNOWN,           // unknown
}

package app.lock.protocol;

/**
 * 操作类型
 *
 */
public enum BleModeType {
    /**
     * Matches OperatingMode's first two values, but has no UNKNOWN entry.
     */
    REGISTER, // 注册模式
    CONTROL   // 控制模式
}

package doorlock.model;

/**
 * Order runs from most to least sensitive; names are parsed as text in SmartEvsaToData.
 */
public enum SensitivityLevel {
    /* 非常敏感 */
    VERY_SENSITIVE,
    /* 敏感 */
    SENSITIVE,
    /* 普通 */
    NORMAL,
    /* 迟钝 */
    INSENSITIVE,
    /* 非常迟钝 */
    VERY_INSENSITIVE,
}

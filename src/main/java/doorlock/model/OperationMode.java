/*
 * Pairs each operation mode with a fixed integer code; fromCode and toCode convert between a code
 * and its constant.
 */
package doorlock.model;

public enum OperationMode {
    /* 关闭  */
    NONE(0),
    /* 蓝牙智能开门  */
    SMART_OPEN(1),
    /* 蓝牙魔法触门  */
    MAGIC_TOUCH(2);

    public int code;

    OperationMode(int c) {
        code = c;
    }

    /**
     * Any code other than 0, 1 or 2 returns null, so callers must check before use.
     */
    public static OperationMode fromCode(int code) {
        switch (code) {
            case 0:
                return NONE;
            case 1:
                return SMART_OPEN;
            case 2:
                return MAGIC_TOUCH;
            default:
                return null;
        }
    }

    /**
     * A null mode throws NullPointerException at the switch.
     */
    public static int toCode(OperationMode mode) {
        switch (mode) {
            case SMART_OPEN:
                return 1;
            case MAGIC_TOUCH:
                return 2;
            default:
            case NONE:
                return 0;
        }
    }
}

/*
 * Integer action codes for lock and unlock events, built from base codes plus fixed offsets for
 * route and jam state.
 */
package com.evsato.evsato.sdk.doorlock.type;

public class ActionType {
    // 브리지 경유: +10000, 서드파티: +20000, 잼: +100
    public static int LOCKED = 0;

    public static int UNLOCKED = 1;

    public static int UNLOCKED_SMART_OPEN = 2;

    public static int UNLOCKED_MAGIC_TOUCH = 4;

    public static int UNLOCKED_WIDGET = 3;

    public static int LOCKED_JAMMED = 100;

    public static int UNLOCKED_JAMMED = 101;

    public static int UNLOCKED_SMART_OPEN_JAMMED = 102;

    public static int UNLOCKED_WIDGET_JAMMED = 103;

    public static int LOCKED_BRIDGE = 10000;
    public static int UNLOCKED_BRIDGE = 10001;
    /**
     * Offsets add up, for example LOCKED_BRIDGE_JAMMED = 10000 + 100 + 0 = 10100.
     */
    public static int LOCKED_BRIDGE_JAMMED = 10100;
    public static int UNLOCKED_BRIDGE_JAMMED = 10101;
    public static int LOCKED_THIRD_PARTY = 20000;
    public static int UNLOCKED_THIRD_PARTY = 20001;
    public static int LOCKED_THIRD_PARTY_JAMMED = 20100;
    public static int UNLOCKED_THIRD_PARTY_JAMMED = 20101;

}

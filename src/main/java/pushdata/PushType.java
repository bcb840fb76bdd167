/*
 * Lists the three push kinds as enum constants, whose declaration order fixes each one's ordinal.
 */
package pushdata;

/**
 * Kinds of push: a one-time password issued, a door event by a family member or by a guest.
 */
public enum PushType {
    DOOR_LOCK_EVENT_OTP_ISSUED,
    DOOR_LOCK_EVENT_BY_FAMILY,
    DOOR_LOCK_EVENT_BY_GUEST
}

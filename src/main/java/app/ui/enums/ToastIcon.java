/*
 * Each constant selects the emoji text and background that InfoToast.applyIcon puts on a toast's
 * icon view.
 */
package app.ui.enums;

public enum ToastIcon {

    INFORMATION,
    CHECK_OK,
    BLUETOOTH_BLUE,
    BLUETOOTH_RED,
    WARRING,
    LIGHT_BULB,
    HAND,
    POINTING_RIGHT,
    THUMBS_DOWN,
    LINK,
    EYES,
    CLAP,
    DISAPPOINTED_FACE,
    CRYING_FACE,
    CRYING_FACE_YALOW,
    UNAMUSED_FACE,
    SAD_FACE,
    FACE_WITH_STEAM_FROM_NOSE,
    DOWNCAST_FACE_WITH_SWEAT,
    ENVELOPE,
}

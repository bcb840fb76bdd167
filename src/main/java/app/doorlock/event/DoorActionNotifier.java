/*
 * Reports lock and door events from a door lock to the server through DoorApiClient, then hands
 * each event to DoorLockManager according to the outcome. The save methods look up lock and user
 * uids from a BLE MAC address, turn the action time into seconds and pick an event code. They then
 * call one of two senders. registerDoorEvent is keyed by the lock uid and the client's user uid,
 * and registerLockEvent by a temporary lock uid, a guest uid and an app uid. Each sender records
 * the event one way on an "ok" response code and passes it to a separate DoorLockManager save
 * method on any other code or on failure.
 */
package app.doorlock.event;

import android.content.Context;

import com.evsato.evsato.sdk.doorlock.data.DoorActionData;

import evsato.sdk.data.DoorLockEvent;

import api.ApiCallback;
import api.DoorApiClient;

import app.doorlock.DoorLockManager;

import prefs.CountryCodeProvider;

import response.DoorEventResponse;
import response.LockEventResponse;

public class DoorActionNotifier {
    /**
     * Returned by getTag, which the failure callback of registerDoorEvent calls.
     */
    public static final String TAG = "a";
    /**
     * Event codes sent as eventCode. The same values appear as case labels in getEventDescription,
     * so a new code needs a matching case there or it maps to the empty string.
     */
    public static final int EMERGENCY_STATUS = 192;
    public static final int LOCKED_BY_AUTO = 9;
    public static final int LOCKED_BY_INNER_BUTTON = 1;
    public static final int LOCKED_BY_KNOB = 24;
    public static final int LOCKED_BY_REMOTE_BLE = 770;
    /**
     * The _OLD remote codes are named only in getEventDescription; the slot clearing in
     * saveDoorLockEvent and saveDoorLockEventRecord checks only LOCKED_BY_REMOTE_BLE and
     * UNLOCKED_BY_REMOTE_BLE.
     */
    public static final int LOCKED_BY_REMOTE_BLE_OLD = 515;
    public static final int LOCKED_BY_REMOTE_WIFI_BRIDGE = 8195;
    public static final int LOCKED_BY_REMOTE_ZWAVE = 769;
    public static final int LOCKED_BY_REMOTE_ZWAVE_OLD = 259;
    public static final int LOCKED_BY_USER = 5;
    public static final int MAGIC_TOUCH = 12290;
    public static final int OTP_ISSUED = 16384;
    public static final int ONE_TOUCH = 255;
    public static final int SMART_OPEN = 12289;
    public static final int UNLOCKED_BY_INNER_BUTTON = 2;
    public static final int UNLOCKED_BY_KNOB = 25;
    public static final int UNLOCKED_BY_LINKAGE_DOORLOCK = 1028;
    public static final int UNLOCKED_BY_REMOTE_BLE = 1026;
    public static final int UNLOCKED_BY_REMOTE_BLE_OLD = 516;
    public static final int UNLOCKED_BY_REMOTE_REMOCON = 1027;
    public static final int UNLOCKED_BY_REMOTE_WIFI_BRIDGE = 8196;
    public static final int UNLOCKED_BY_REMOTE_ZWAVE = 1025;
    public static final int UNLOCKED_BY_REMOTE_ZWAVE_OLD = 260;
    public static final int UNLOCKED_BY_TIME_LIMITED_PIN_CODE = 177;
    public static final int UNLOCKED_BY_OTP = 176;
    public static final int UNLOCKED_BY_USER_BIO = 161;
    public static final int UNLOCKED_BY_USER_CARD = 160;
    public static final int UNLOCKED_BY_USER_PIN_CODE = 6;

    public static String getTag() {
        return TAG;
    }

    /**
     * Sends a remote BLE unlock through the guest path (registerLockEvent) with no slot and an
     * empty dataSrc. The action time is divided by 1000 with integer division, so 12345 becomes 12
     * and the remainder is dropped.
     */
    public static void saveRemoteBleUnlockEvent(Context context, String bleMac, DoorActionData doorActionData, String appUidBase64) {
        registerLockEvent(context, DoorLockManager.getTmpDoorLockUid(bleMac), DoorLockManager.getDoorLockGuestUid(bleMac), null, Long.valueOf(doorActionData.getActionTime() / 1000), Integer.valueOf((int) UNLOCKED_BY_REMOTE_BLE), appUidBase64, "");
    }

    public static void saveMagicTouchEvent(Context context, String bleMac, DoorActionData doorActionData) {
        // Sends only when CountryCodeProvider reports enabled; otherwise the event reaches neither
        // the server nor DoorLockManager. saveCurrentMagicTouch has no such check.
        if (CountryCodeProvider.getInstance(context).isEnabled()) {
            registerDoorEvent(context, DoorLockManager.getDoorLockUid(bleMac), DoorApiClient.getInstance(context).getUserUid(), null, Long.valueOf(doorActionData.getActionTime() / 1000), Integer.valueOf((int) MAGIC_TOUCH), "");
        }
    }

    /**
     * Same gating as saveMagicTouchEvent, with SMART_OPEN as the code; saveCurrentSmartOpen is not
     * gated.
     */
    public static void saveSmartOpenEvent(Context context, String bleMac, DoorActionData doorActionData) {
        if (CountryCodeProvider.getInstance(context).isEnabled()) {
            registerDoorEvent(context, DoorLockManager.getDoorLockUid(bleMac), DoorApiClient.getInstance(context).getUserUid(), null, Long.valueOf(doorActionData.getActionTime() / 1000), Integer.valueOf((int) SMART_OPEN), "");
        }
    }

    /**
     * Reports the same UNLOCKED_BY_REMOTE_BLE code as saveRemoteBleUnlockEvent, but through the
     * owner path, keyed by the lock uid and the client's user uid, and without gating.
     */
    public static void saveBleUnlockEvent(Context context, String bleMac, DoorActionData doorActionData) {
        registerDoorEvent(context, DoorLockManager.getDoorLockUid(bleMac), DoorApiClient.getInstance(context).getUserUid(), null, Long.valueOf(doorActionData.getActionTime() / 1000), Integer.valueOf((int) UNLOCKED_BY_REMOTE_BLE), "");
    }

    /**
     * Wrapper for callers that already hold the uids. eventTime is passed unchanged, so it must
     * already be in the scale the other callers produce (a value divided by 1000).
     */
    public static void saveLockEventWithAppUid(Context context, String tmpDoorLockUid, String doorLockGuestUid, Integer slotId, Long eventTime, Integer eventCode, String appUidBase64) {
        registerLockEvent(context, tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64, "");
    }

    /**
     * Guest-path counterpart of saveDoorLockEventRecord: it keys the event by the temporary lock
     * uid and the guest uid for bleMac, and forwards the event's dataSrc.
     */
    public static void saveDoorLockEvent(Context context, String bleMac, DoorLockEvent doorLockEvent, String appUidBase64) {
        String tmpDoorLockUid = DoorLockManager.getTmpDoorLockUid(bleMac);
        String doorLockGuestUid = DoorLockManager.getDoorLockGuestUid(bleMac);
        Long eventTime = Long.valueOf(doorLockEvent.getEventTime() / 1000);
        int eventType = doorLockEvent.getEventType();
        Integer slotId = doorLockEvent.getSlotId();
        // For remote BLE lock and unlock, the slot reported by the lock is dropped and null is
        // sent. For example, type 1026 with slot 3 is sent with slot null, while type 6 keeps slot
        // 3.
        if (eventType == UNLOCKED_BY_REMOTE_BLE || eventType == LOCKED_BY_REMOTE_BLE) {
            slotId = null;
        }
        new StringBuilder("newLockEventSave eventCode : ").append(eventType).append(" slotId : ").append(slotId);
        registerLockEvent(context, tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, Integer.valueOf(eventType), appUidBase64, doorLockEvent.getDataSrc());
    }

    public static void saveCurrentMagicTouch(Context context, String bleMac) {
        String doorLockUid = DoorLockManager.getDoorLockUid(bleMac);
        String userUid = DoorApiClient.getInstance(context).getUserUid();
        // Uses the phone's current time in whole seconds, not a time taken from the lock event.
        Long eventTime = Long.valueOf(System.currentTimeMillis() / 1000);
        Integer eventCode = Integer.valueOf((int) MAGIC_TOUCH);
        new StringBuilder("newLockEventSave eventCode : ").append(eventCode).append(" slotId : ").append((Object) null);
        registerDoorEvent(context, doorLockUid, userUid, null, eventTime, eventCode, "");
    }

    /**
     * Owner-path counterpart of saveDoorLockEvent, keyed by the lock uid and the client's user
     * uid; the same remote BLE slot clearing applies before sending.
     */
    public static void saveDoorLockEventRecord(Context context, String bleMac, DoorLockEvent doorLockEvent) {
        String doorLockUid = DoorLockManager.getDoorLockUid(bleMac);
        String userUid = DoorApiClient.getInstance(context).getUserUid();
        Long eventTime = Long.valueOf(doorLockEvent.getEventTime() / 1000);
        Integer eventCode = Integer.valueOf(doorLockEvent.getEventType());
        Integer slotId = doorLockEvent.getSlotId();
        if (eventCode.intValue() == UNLOCKED_BY_REMOTE_BLE || eventCode.intValue() == LOCKED_BY_REMOTE_BLE) {
            slotId = null;
        }
        new StringBuilder("newLockEventSave eventCode : ").append(eventCode).append(" slotId : ").append(slotId).append(" dataSrc : ").append(doorLockEvent.getDataSrc());
        registerDoorEvent(context, doorLockUid, userUid, slotId, eventTime, eventCode, doorLockEvent.getDataSrc());
    }

    /**
     * Owner-path wrapper for callers with resolved ids. It sends an empty dataSrc and passes
     * eventTime unchanged.
     */
    public static void saveLockEvent(Context context, String doorLockUid, String userUid, Integer slotId, Long eventTime, Integer eventCode) {
        registerDoorEvent(context, doorLockUid, userUid, slotId, eventTime, eventCode, "");
    }

    /**
     * Same as saveCurrentMagicTouch with SMART_OPEN as the code, also with no CountryCodeProvider
     * check.
     */
    public static void saveCurrentSmartOpen(Context context, String bleMac) {
        String doorLockUid = DoorLockManager.getDoorLockUid(bleMac);
        String userUid = DoorApiClient.getInstance(context).getUserUid();
        Long eventTime = Long.valueOf(System.currentTimeMillis() / 1000);
        Integer eventCode = Integer.valueOf((int) SMART_OPEN);
        new StringBuilder("newLockEventSave eventCode : ").append(eventCode).append(" slotId : ").append((Object) null);
        registerDoorEvent(context, doorLockUid, userUid, null, eventTime, eventCode, "");
    }

    /**
     * Sends one event with updateDoorLockConfigWithRefresh and routes it by the result. The
     * callback captures the final parameters, so the same values reach DoorLockManager whichever
     * branch runs.
     */
    public static void registerDoorEvent(final Context context, final String doorLockUid, final String userUid, final Integer slotId, final Long eventTime, final Integer eventCode, final String dataSrc) {
        new StringBuilder("dataSrc : ").append(dataSrc);
        DoorApiClient.getInstance(context).updateDoorLockConfigWithRefresh(doorLockUid, userUid, slotId, eventTime, eventCode, new ApiCallback() {
            @Override
            public void success(Object data) {
                DoorEventResponse response = (DoorEventResponse) data;
                // Only an exact, case-sensitive "ok" code counts as accepted. Any other code takes
                // the same saveDoorEvent route as a failed call.
                if (response.getCode().equals("ok")) {
                    DoorLockManager.recordDoorLockEvent(doorLockUid, userUid, slotId, eventTime, eventCode);
                } else {
                    response.getCode();
                    DoorLockManager.saveDoorEvent(doorLockUid, userUid, slotId, eventTime, eventCode);
                }
            }

            @Override
            public void failure(String message) {
                new StringBuilder("registerDoorEvent : ").append(message);
                DoorActionNotifier.getTag();
                new StringBuilder("RegEvent::Fail -> ").append(message);
                // A failed call goes to saveDoorEvent, the same method used for a non-ok response
                // code.
                DoorLockManager.saveDoorEvent(doorLockUid, userUid, slotId, eventTime, eventCode);
            }
        });
    }

    /**
     * Guest-path sender through updateDoorLockUser, which also receives appUidBase64. An "ok"
     * result goes to recordTmpGuestEvent and anything else to saveGuestDoorEvent.
     */
    public static void registerLockEvent(final Context context, final String tmpDoorLockUid, final String doorLockGuestUid, final Integer slotId, final Long eventTime, final Integer eventCode, final String appUidBase64, final String dataSrc) {
        DoorApiClient.getInstance(context).updateDoorLockUser(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64, new ApiCallback() {
            @Override
            public void success(Object data) {
                LockEventResponse response = (LockEventResponse) data;
                if (response.getCode().equals("ok")) {
                    DoorLockManager.recordTmpGuestEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
                } else {
                    response.getCode();
                    DoorLockManager.saveGuestDoorEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
                }
            }

            @Override
            public void failure(String message) {
                // A failure takes the same saveGuestDoorEvent call as a non-ok response code.
                DoorLockManager.saveGuestDoorEvent(tmpDoorLockUid, doorLockGuestUid, slotId, eventTime, eventCode, appUidBase64);
            }
        });
    }

    /**
     * Maps an event code to its constant's name with an EVENT_ prefix, and returns the empty
     * string for any code without a case, such as 0 or 3.
     */
    public static String getEventDescription(int eventCode) {
        switch (eventCode) {
            case 1:
                return "EVENT_LOCKED_BY_INNER_BUTTON";
            case 2:
                return "EVENT_UNLOCKED_BY_INNER_BUTTON";
            case 5:
                return "EVENT_LOCKED_BY_USER";
            case 6:
                return "EVENT_UNLOCKED_BY_USER_PIN_CODE";
            case 9:
                return "EVENT_LOCKED_BY_AUTO";
            case 24:
                return "EVENT_LOCKED_BY_KNOB";
            case 25:
                return "EVENT_UNLOCKED_BY_KNOB";
            case 160:
                return "EVENT_UNLOCKED_BY_USER_CARD";
            case 161:
                return "EVENT_UNLOCKED_BY_USER_BIO";
            case 176:
                return "EVENT_UNLOCKED_BY_OTP";
            case 177:
                return "EVENT_UNLOCKED_BY_TIME_LIMITED_PIN_CODE";
            case 192:
                return "EVENT_EMERGENCY_STATUS";
            case 255:
                return "EVENT_ONE_TOUCH";
            case LOCKED_BY_REMOTE_ZWAVE:
                return "EVENT_LOCKED_BY_REMOTE_ZWAVE";
            case LOCKED_BY_REMOTE_ZWAVE_OLD:
                return "EVENT_LOCKED_BY_REMOTE_ZWAVE_OLD";
            case LOCKED_BY_REMOTE_BLE:
                return "EVENT_LOCKED_BY_REMOTE_BLE";
            case LOCKED_BY_REMOTE_BLE_OLD:
                return "EVENT_LOCKED_BY_REMOTE_BLE_OLD";
            case UNLOCKED_BY_REMOTE_ZWAVE:
                return "EVENT_UNLOCKED_BY_REMOTE_ZWAVE";
            case UNLOCKED_BY_REMOTE_ZWAVE_OLD:
                return "EVENT_UNLOCKED_BY_REMOTE_ZWAVE_OLD";
            case UNLOCKED_BY_REMOTE_BLE:
                return "EVENT_UNLOCKED_BY_REMOTE_BLE";
            case UNLOCKED_BY_REMOTE_BLE_OLD:
                return "EVENT_UNLOCKED_BY_REMOTE_BLE_OLD";
            case UNLOCKED_BY_REMOTE_REMOCON:
                return "EVENT_UNLOCKED_BY_REMOTE_REMOCON";
            case UNLOCKED_BY_LINKAGE_DOORLOCK:
                return "EVENT_UNLOCKED_BY_LINKAGE_DOORLOCK";
            // The two Wi-Fi bridge names omit BY_, so 8195 returns EVENT_LOCKED_REMOTE_WIFI_BRIDGE
            // rather than the constant's own name.
            case LOCKED_BY_REMOTE_WIFI_BRIDGE:
                return "EVENT_LOCKED_REMOTE_WIFI_BRIDGE";
            case UNLOCKED_BY_REMOTE_WIFI_BRIDGE:
                return "EVENT_UNLOCKED_REMOTE_WIFI_BRIDGE";
            case SMART_OPEN:
                return "EVENT_SMART_OPEN";
            case MAGIC_TOUCH:
                return "EVENT_MAGIC_TOUCH";
            case OTP_ISSUED:
                return "EVENT_OTP_ISSUED";
            default:
                return "";
        }
    }
}

/*
 * Holds one decoded PIN report built in a single constructor call, with the action already turned
 * from its byte by Action.fromByte.
 */
package packet;

/**
 * USER_CODE_REPORT: what was done with a slot's PIN (slot 0 is the master PIN) and the PIN read.
 */
public class UserCodeReport {

    /** Wire values 0, 1, 2. Also the action of card and fingerprint reports. */
    public enum Action {
        GET,
        SET,
        CLEAR;

        public static Action fromByte(byte b) {
            // Bytes other than 1 and 2 fall back to GET, so an unknown 7 reads as GET instead of
            // failing.
            return b == 1 ? SET : b == 2 ? CLEAR : GET;
        }
    }

    public Action action;
    public int userSlot;
    public String pinCodeData;

    public UserCodeReport(Action action, int userSlot, String pinCodeData) {
        this.action = action;
        this.userSlot = userSlot;
        this.pinCodeData = pinCodeData;
    }

    public Action getAction() {
        return action;
    }

    public int getUserSlot() {
        return userSlot;
    }

    public String getPinCodeData() {
        return pinCodeData;
    }
}

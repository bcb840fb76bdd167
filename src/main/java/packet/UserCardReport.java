/*
 * Holds one decoded card report built in a single constructor call; the action reuses
 * UserCodeReport.Action, the card code stays the text the parser produced and status keeps the raw
 * value.
 */
package packet;

/**
 * USER_CARD_REPORT and USER_CARD_SET_IN_THE_LOCK_REPORT: slot, card input status, card code.
 */
public class UserCardReport {
    public UserCodeReport.Action action;
    public int userSlot;
    public int status;
    public String cardData;

    public UserCardReport(UserCodeReport.Action action, int userSlot, int status, String cardData) {
        this.action = action;
        this.userSlot = userSlot;
        this.status = status;
        this.cardData = cardData;
    }

    public UserCodeReport.Action getAction() {
        return action;
    }

    public int getUserSlot() {
        return userSlot;
    }

    public int getStatus() {
        return status;
    }

    public String getCardData() {
        return cardData;
    }
}

/*
 * Describes one bank slot by its slotId and three flags telling whether a passcode, a card or a
 * fingerprint is used in it. Fields default to 0 and false, so an unfilled instance reads as slot
 * 0 with nothing in use.
 */
package com.evsato.evsato.sdk.doorlock.data;

public class DoorBankInfoData {
    public int slotId;
    public boolean passCodeUse;
    public boolean cardUse;
    public boolean fingerPrint;

    public int getSlotId() {
        return slotId;
    }

    public boolean isCardUse() {
        return cardUse;
    }

    public boolean isFingerPrint() {
        return fingerPrint;
    }

    public boolean isPassCodeUse() {
        return passCodeUse;
    }

    public void setCardUse(boolean cardUse) {
        this.cardUse = cardUse;
    }

    public void setFingerPrint(boolean fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setPassCodeUse(boolean passCodeUse) {
        this.passCodeUse = passCodeUse;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }
}

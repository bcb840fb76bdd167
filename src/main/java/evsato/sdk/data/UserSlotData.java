/*
 * Describes one user slot: its number and flags for whether a fingerprint, PIN or RF card
 * credential is in use. It is `Serializable`, so it can be passed as a whole object.
 */
package evsato.sdk.data;

import java.io.Serializable;

public class UserSlotData implements Serializable{
    private int slotId;
    private boolean bioUsing;
    private boolean pinUsing;
    private boolean rfIdUsing;

    public int getSlotId() {
        return slotId;
    }

    public boolean isBioUsing() {
        return bioUsing;
    }

    public boolean isPinUsing() {
        return pinUsing;
    }

    public boolean isRfIdUsing() {
        return rfIdUsing;
    }

    public void setBioUsing(boolean bioUsing) {
        this.bioUsing = bioUsing;
    }

    public void setPinUsing(boolean pinUsing) {
        this.pinUsing = pinUsing;
    }

    public void setRfIdUsing(boolean rfIdUsing) {
        this.rfIdUsing = rfIdUsing;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }
}

/*
 * Keeps the three slot bitmaps as the given arrays, not copies, so a caller that changes an array
 * changes what the getters return; each byte covers eight slots.
 */
package packet;

/**
 * USER_CONDITION_REPORT: one bit per slot (most significant bit first) for PINs, cards and
 * fingerprints.
 */
public class UnregisterResponse {
    public byte[] pinSlots;
    public byte[] cardSlots;
    public byte[] bioSlots;

    public UnregisterResponse(byte[] pinSlots, byte[] cardSlots, byte[] bioSlots) {
        this.pinSlots = pinSlots;
        this.cardSlots = cardSlots;
        this.bioSlots = bioSlots;
    }

    public byte[] getPinSlots() {
        return pinSlots;
    }

    public byte[] getCardSlots() {
        return cardSlots;
    }

    public byte[] getBioSlots() {
        return bioSlots;
    }
}

/*
 * Holds one NFC card entry with the same shape as DoorBankCardData: bank number, bankNumberOverlap
 * and cardUsn, as public fields the accessors mirror. cardUsn is null until set.
 */
package com.evsato.evsato.sdk.doorlock.data;

public class DoorBankNfcCardData {
    public int bankNumber;
    public int bankNumberOverlap;
    public String cardUsn;

    public int getBankNumber() {
        return bankNumber;
    }

    public int getBankNumberOverlap() {
        return bankNumberOverlap;
    }

    public String getCardUsn() {
        return cardUsn;
    }

    public void setBankNumber(int bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankNumberOverlap(int bankNumberOverlap) {
        this.bankNumberOverlap = bankNumberOverlap;
    }

    public void setCardUsn(String cardUsn) {
        this.cardUsn = cardUsn;
    }
}

/*
 * Carries one card entry: bank number, a second number in bankNumberOverlap, and cardUsn as text.
 * It has the same fields as DoorBankNfcCardData, but the overlap setter here is named
 * setBankNumberOverlab.
 */
package com.evsato.evsato.sdk.doorlock.data;

public class DoorBankCardData {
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

    public void setBankNumberOverlab(int bankNumberOverlap) {
        this.bankNumberOverlap = bankNumberOverlap;
    }

    public void setCardUsn(String cardUsn) {
        this.cardUsn = cardUsn;
    }
}

/*
 * Holds one bank passcode entry: bank number, bankNumberOverlap and the passcode as stored, which
 * getPassCode returns without its padding.
 */
package com.evsato.evsato.sdk.doorlock.data;

public class DoorBankPassCodeData {
    public int bankNumber;
    public int bankNumberOverlap;
    public String passCode;

    public int getBankNumber() {
        return bankNumber;
    }

    public int getBankNumberOverlap() {
        return bankNumberOverlap;
    }

    // Strips the 'F' padding characters from the stored passcode.
    public String getPassCode() {
        // Removes every uppercase 'F', not only trailing ones, so "1234FFFF" gives "1234"; before
        // setPassCode, passCode is null and this throws NullPointerException.
        return passCode.replace("F", "");
    }

    public void setBankNumber(int bankNumber) {
        this.bankNumber = bankNumber;
    }

    public void setBankNumberOverlap(int bankNumberOverlap) {
        this.bankNumberOverlap = bankNumberOverlap;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }
}

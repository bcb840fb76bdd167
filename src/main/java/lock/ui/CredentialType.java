/*
 * Maps credential kinds to integer codes: FIRST 0, PIN_CODE 200, RF_CARD 300, FINGERPRINT 400.
 */
package lock.ui;

public enum CredentialType {
    FIRST(0x00),
    PIN_CODE(0x08 * 25),
    RF_CARD(0x0c * 25),
    FINGERPRINT(0x10 * 25);

    public int code;

    CredentialType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

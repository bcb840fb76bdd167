// Stand-in for the native library evsato-sdk-doorlock-lib under Robolectric: a shadow of the
// legacy sdk's DeviceInfo that answers its native methods in Java with LegacyLockCrypto
// (registered in src/test/resources/robolectric.properties with instrumentedPackages).
package standin.legacylock;

import android.content.Context;

import com.evsato.evsato.sdk.doorlock.cmd.EDoorCommand;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

@Implements(className = "com.evsato.evsato.sdk.doorlock.device.DeviceInfo", isInAndroidSdk = false)
public class ShadowDeviceInfo {
    private String sessionKey;
    private String checkSecret;
    private String eKey;

    @Implementation
    protected void init(Context context, Object gatt) {
        sessionKey = null;
        checkSecret = null;
        eKey = null;
    }

    @Implementation
    protected void init2New(Object gatt, String key1, String key2, String key3, String key4) {
        sessionKey = key2;
        checkSecret = key3;
        eKey = key4;
    }

    @Implementation
    protected boolean isCheck1(Object gatt, byte[] check1) {
        return checkSecret != null && Arrays.equals(check1, LegacyLockCrypto.check(checkSecret, "CHECK1"));
    }

    @Implementation
    protected byte[] check1Res(Object gatt) {
        return LegacyLockCrypto.check(checkSecret, "CHECK1RES");
    }

    @Implementation
    protected boolean isCheck2(Object gatt, byte[] check2) {
        return checkSecret != null && Arrays.equals(check2, LegacyLockCrypto.check(checkSecret, "CHECK2"));
    }

    @Implementation
    public byte[] resultData(Object gatt, byte[] data) {
        return LegacyLockCrypto.decrypt(sessionKey, data);
    }

    /** No frame before the handshake has given a session key. */
    private byte[] frame(EDoorCommand command, byte... payload) {
        if (sessionKey == null) {
            return null;
        }
        byte[] plain = new byte[payload.length + 1];
        plain[0] = (byte) command.getValue();
        System.arraycopy(payload, 0, plain, 1, payload.length);
        return LegacyLockCrypto.encrypt(sessionKey, plain);
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private byte[] eKeyBytes() {
        return eKey == null ? new byte[0] : LegacyLockCrypto.unhex(eKey);
    }

    @Implementation
    protected byte[] doorMode(Object gatt) {
        return frame(EDoorCommand.DOOR_MODE);
    }

    @Implementation
    protected byte[] disConnect(Object gatt) {
        return frame(EDoorCommand.SEND_DISCONNECT);
    }

    @Implementation
    protected byte[] doorStatus(Object gatt) {
        return frame(EDoorCommand.DOOR_STATE);
    }

    @Implementation
    protected byte[] doorOpen(Object gatt, byte delay) {
        return frame(EDoorCommand.DOOR_UNLOCK, delay);
    }

    @Implementation
    protected byte[] doorClose(Object gatt) {
        return frame(EDoorCommand.DOOR_LOCK);
    }

    @Implementation
    protected byte[] doorOneTouch(Object gatt, byte delay) {
        return frame(EDoorCommand.DOOR_ONE_TOUCH, delay);
    }

    @Implementation
    protected byte[] doorPwdSet(Object gatt, byte[] pwd) {
        return frame(EDoorCommand.DOOR_PASSWORD_SET, pwd);
    }

    @Implementation
    protected byte[] eKeyVerify(Object gatt, byte[] data) {
        return frame(EDoorCommand.EKEY_VERIFY, data);
    }

    @Implementation
    protected byte[] eKeyRegister(Object gatt, byte[] data) {
        return frame(EDoorCommand.EKEY_REGISTER, data);
    }

    @Implementation
    protected byte[] eKeyVerifyNew(Object gatt) {
        return frame(EDoorCommand.EKEY_VERIFY, eKeyBytes());
    }

    @Implementation
    protected byte[] eKeyRegisterNew(Object gatt) {
        return frame(EDoorCommand.EKEY_REGISTER, eKeyBytes());
    }

    @Implementation
    protected byte[] eKeyClear(Object gatt) {
        return frame(EDoorCommand.EKEY_CLEAR);
    }

    @Implementation
    protected byte[] eKeyRenewal(Object gatt, byte[] data) {
        return frame(EDoorCommand.EKEY_RENEWAL, data);
    }

    @Implementation
    protected byte[] doorEnterCount(Object gatt) {
        return frame(EDoorCommand.DOOR_ENTER_COUNT);
    }

    @Implementation
    protected byte[] doorOneTimePasswordSet(Object gatt, byte[] data) {
        return frame(EDoorCommand.DOOR_ONETIME_PASSWORD_SET, data);
    }

    @Implementation
    protected byte[] doorOneTimePasswordConfirm(Object gatt) {
        return frame(EDoorCommand.DOOR_ONETIME_PASSWORD_CONFIRM);
    }

    @Implementation
    protected byte[] doorOneTimePasswordClear(Object gatt) {
        return frame(EDoorCommand.DOOR_ONETIME_PASSWORD_CLEAR);
    }

    @Implementation
    protected byte[] doorBanksInfo(Object gatt) {
        return frame(EDoorCommand.DOOR_BANKS_INFO_GET);
    }

    /** Bank 0 is the master passcode. */
    @Implementation
    protected byte[] doorBankPassCodeGet(Object gatt, byte user) {
        return frame(user == 0 ? EDoorCommand.DOOR_BANK_MASTER_PASSCODE_GET : EDoorCommand.DOOR_BANK_PASSCODE_GET, user);
    }

    @Implementation
    protected byte[] doorBankPassCodeSet(Object gatt, byte[] data, byte user) {
        return frame(user == 0 ? EDoorCommand.DOOR_BANK_MASTER_PASSCODE_SET : EDoorCommand.DOOR_BANK_PASSCODE_SET,
                concat(user, data));
    }

    @Implementation
    protected byte[] doorBankPassCodeDel(Object gatt, byte user) {
        return frame(EDoorCommand.DOOR_BANK_PASSCODE_DEL, user);
    }

    @Implementation
    protected byte[] doorBankCardSet(Object gatt, byte[] data, byte user) {
        return frame(EDoorCommand.DOOR_BANK_CARD_SET, concat(user, data));
    }

    @Implementation
    protected byte[] doorBankNFCCardSet(Object gatt, byte[] data, byte user) {
        return frame(EDoorCommand.DOOR_BANK_NFC_SET, concat(user, data));
    }

    @Implementation
    protected byte[] doorBankCardDel(Object gatt, byte user) {
        return frame(EDoorCommand.DOOR_BANK_CARD_DEL, user);
    }

    @Implementation
    protected byte[] doorDeviceInfoGet(Object gatt) {
        return frame(EDoorCommand.DOOR_DEVICE_INFO_GET);
    }

    @Implementation
    protected byte[] doorDeviceInfoSet(Object gatt, byte roll, byte direction, byte sound, byte home) {
        return frame(EDoorCommand.DOOR_DEVICE_INFO_SET, roll, direction, sound, home);
    }

    @Implementation
    protected byte[] doorTimeSet(Object gatt, byte[] year, byte[] time) {
        byte[] data = Arrays.copyOf(year, year.length + time.length);
        System.arraycopy(time, 0, data, year.length, time.length);
        return frame(EDoorCommand.DOOR_DATE_TIME_SET, data);
    }
}

/*
 * Sends auth credentials and action code settings through an Android Parcel and back via their
 * CREATORs, then checks that every given field survives. One more test checks a phone credential
 * constructor precondition. All round trips share roundTrip.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CredentialParcelTest {

    /**
     * Writes with flags 0, then rewinds to position 0, because reading starts at the current
     * position, which is at the end after writing. The recycle in finally returns the Parcel to
     * the pool even if createFromParcel throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void phoneCredentialComesBackThroughItsCreator() {
        // Built from session info and SMS code only, so the phone number is expected back as null.
        PhoneAuthCredential sent = PhoneAuthCredential.createWithSessionAndSmsCode("session-1", "123456");
        PhoneAuthCredential back = roundTrip(sent, PhoneAuthCredential.CREATOR);
        assertEquals("session-1", back.getSessionInfo());
        assertEquals("123456", back.getSmsCode());
        assertNull(back.getPhoneNumber());
        // Compared with the sent value rather than a literal, so the test does not pin down the
        // default autoCreate flag.
        assertEquals(sent.getAutoCreate(), back.getAutoCreate());
        assertEquals("phone", back.getProviderId());
    }

    @Test
    public void emailCredentialComesBackThroughItsCreator() {
        // The final true argument comes back as isForLinking. No sign-in link is given, so
        // hasSignInLink is expected false and the method is "password".
        EmailAuthCredential sent = new EmailAuthCredential("ana@example.com", "s3cret", null, null, true);
        EmailAuthCredential back = roundTrip(sent, EmailAuthCredential.CREATOR);
        assertEquals("ana@example.com", back.getEmail());
        assertEquals("s3cret", back.getPassword());
        assertEquals("password", back.getSignInMethod());
        assertTrue(back.isForLinking());
        assertFalse(back.hasSignInLink());
    }

    @Test(expected = IllegalArgumentException.class)
    public void phoneCredentialWithoutProofOrCodeIsRefused() {
        // Only session info and the flags are given; both the SMS code and the other values are
        // null, and the constructor refuses that combination with IllegalArgumentException.
        new PhoneAuthCredential("session-1", null, false, null, true, null, null);
    }

    @Test
    public void actionCodeSettingsComeBackThroughTheirCreator() {
        ActionCodeSettings sent = ActionCodeSettings.newBuilder()
                .setUrl("https://lock.example/finish")
                .setAndroidInfo("com.evsato.evsato", true, "21")
                .setHandleCodeInApp(true)
                .build();
        // Locale header and request type are set after build(), showing that the parcel also
        // carries values changed on the built object.
        sent.setLocaleHeader("de");
        sent.setRequestType(4);
        ActionCodeSettings back = roundTrip(sent, ActionCodeSettings.CREATOR);
        assertEquals("https://lock.example/finish", back.getUrl());
        assertEquals("com.evsato.evsato", back.getAndroidPackageName());
        assertTrue(back.getAndroidInstallApp());
        assertEquals("21", back.getAndroidMinimumVersion());
        assertTrue(back.canHandleCodeInApp());
        assertEquals("de", back.getLocaleHeader());
        assertEquals(4, back.getRequestType());
        // No iOS settings were given, so both the App Store id and the bundle are expected to come
        // back absent.
        assertNull(back.getIOSAppStoreId());
        assertFalse(back.getIOSBundle() != null);
    }
}

/*
 * Builds a DefaultFirebaseUser with one provider info and an access token whose payload names the
 * sign-in provider. It checks that the user survives a Parcel round trip through its CREATOR, and
 * that isAnonymous follows the token's sign_in_provider. xd.f_2.q and ko_2 are used as they stand;
 * the app name "lock-app" and the refresh token are the values read back after parceling.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.ko_2;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultFirebaseUserTest {

    /**
     * Builds a three-part, dot-separated token. Only the middle part comes from input: the JSON
     * payload encoded as URL-safe Base64 with no padding or line breaks.
     */
    private static String token(String signInProvider) {
        String payload = "{\"firebase\":{\"sign_in_provider\":\"" + signInProvider + "\"}}";
        return "h." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".s";
    }

    private static DefaultFirebaseUser user(String signInProvider) {
        DefaultUserInfo info = new DefaultUserInfo("uid-1", "firebase", "ana@example.com", null, "Ana", null, true, null);
        DefaultFirebaseUser user = new DefaultFirebaseUser(xd.f_2.q("lock-app"), Collections.singletonList(info));
        // The sign-in provider reaches the user only through this token, which is why user() takes
        // it as a parameter.
        user.setProtoData(new ko_2("refresh-1", token(signInProvider), 3600, 0));
        return user;
    }

    @Test
    public void userComesBackThroughItsCreator() {
        DefaultFirebaseUser sent = user("password");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DefaultFirebaseUser back = DefaultFirebaseUser.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the object has been read from it.
        parcel.recycle();
        assertEquals("uid-1", back.getUid());
        assertEquals("ana@example.com", back.getEmail());
        assertEquals("Ana", back.getDisplayName());
        assertEquals("lock-app", back.getFirebaseApp().getName());
        assertEquals("refresh-1", back.getRefreshToken());
    }

    @Test
    public void customTokenUserIsNotAnonymous() {
        // The token's provider alone decides the result: "anonymous" gives true, "custom" gives
        // false.
        assertTrue(user("anonymous").isAnonymous());
        assertFalse(user("custom").isAnonymous());
    }
}

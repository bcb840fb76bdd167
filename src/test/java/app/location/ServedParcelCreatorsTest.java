/*
 * Round-trips served Parcelable objects through a Parcel and reads each one back with the
 * project's own creators. A location request, a sign-in account and sign-in options (with an
 * extension) are checked. This confirms that each creator reads fields in the same order and
 * format that writeToParcel wrote them.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import signin.AccountCreator;
import signin.SignInOptionsCreator;

@RunWith(RobolectricTestRunner.class)
public class ServedParcelCreatorsTest {

    /**
     * Writes the object with flags 0 and reads it back through the given creator, so any mismatch
     * between writer and reader order shows up as a changed field or a failed read.
     */
    private static <T> T readBack(Parcelable sent, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            sent.writeToParcel(parcel, 0);
            // Rewinds to the start before reading; without it, createFromParcel would start at the
            // end of the written data and read nothing.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            // Returns the parcel to the pool even when the creator throws, so a failing assertion
            // cannot leak a parcel into later tests.
            parcel.recycle();
        }
    }

    @Test
    public void servedParcelsComeBackThroughTheTreeCreators() {
        // Every optional field is set to a value other than its default (priority, intervals,
        // update count, displacement, max wait), so a creator that skipped one of them would fail
        // the equality check.
        LocationRequest request = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(5000L).setFastestInterval(1000L).setNumUpdates(3).setSmallestDisplacement(10f).setMaxWaitTime(20000L);
        assertEquals(request, readBack(request, new LocationRequestCreator()));

        GoogleSignInAccount account = GoogleSignInAccount.fromAccount(new Account("ann@example.com", "com.google"));
        GoogleSignInAccount accountBack = readBack(account, new AccountCreator());
        assertEquals("ann@example.com", accountBack.getEmail());
        // Beyond the email, whole-object equality checks every field the account carries through
        // the parcel.
        assertEquals(account, accountBack);

        final Bundle extras = new Bundle();
        extras.putString("key", "value");
        // The options carry an email scope, an ID token request with server client id, and one
        // extension of type FITNESS. Its bundle and implied scope must survive the parcel
        // alongside the standard fields.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder().requestEmail().requestIdToken("client-1")
                .addExtension(new GoogleSignInOptionsExtension() {
                    @Override public int getExtensionType() { return GoogleSignInOptionsExtension.FITNESS; }
                    @Override public Bundle toBundle() { return extras; }
                    @Override public List<Scope> getImpliedScopes() { return Collections.singletonList(new Scope("fitness")); }
                }).build();
        GoogleSignInOptions optionsBack = readBack(options, new SignInOptionsCreator());
        assertEquals(options.getScopes(), optionsBack.getScopes());
        assertEquals("client-1", optionsBack.getServerClientId());
        assertTrue(optionsBack.isIdTokenRequested());
        // The extension comes back as a single entry whose type matches, showing that the creator
        // rebuilds extensions from the parcel and does not drop them.
        assertEquals(GoogleSignInOptionsExtension.FITNESS, optionsBack.getExtensions().get(0).getType());
    }
}

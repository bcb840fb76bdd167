/*
 * Orders Scopes by their scope URI strings, as PlainScopeComparator does, and also reads
 * GoogleSignInAccount.CREATOR on every comparison.
 */
package signin;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope> {
    /**
     * The comparator has no fields, so this one shared instance can serve every caller.
     */
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public int compare(Scope left, Scope right) {
        // Touches the account CREATOR so the account class is loaded
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return left.getScopeUri().compareTo(right.getScopeUri());
    }
}

/*
 * Orders Scopes by comparing their scope URI strings with String.compareTo; a null Scope argument
 * throws NullPointerException.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class PlainScopeComparator implements Comparator<Scope> {

    public PlainScopeComparator() {
    }

    @Override
    public int compare(Scope left, Scope right) {
        return left.getScopeUri().compareTo(right.getScopeUri());
    }
}

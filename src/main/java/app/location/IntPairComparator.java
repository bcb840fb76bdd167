/*
 * Orders IntPair objects by first value descending, then by second value ascending; for example
 * (2,3) sorts before (1,5), and (2,1) before (2,4).
 */
package app.location;

import java.util.Comparator;

import com.google.android.gms.common.internal.Preconditions;

public final class IntPairComparator implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        // This is a raw comparator, so a non-IntPair argument throws ClassCastException.
        IntPair pair = (IntPair) object;
        IntPair otherPair = (IntPair) object2;
        Preconditions.checkNotNull(pair);
        Preconditions.checkNotNull(otherPair);
        int n = Integer.valueOf(otherPair.getFirst()).compareTo(Integer.valueOf(pair.getFirst()));
        if (n == 0) {
            return Integer.valueOf(pair.getSecond()).compareTo(Integer.valueOf(otherPair.getSecond()));
        }
        return n;
    }
}

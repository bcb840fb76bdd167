/*
 * Immutable pair of ints, set once by the constructor; the public fields and their getters return
 * the same values.
 */
package app.location;

/**
 * Two ints as IntPairCreator reads them (fields 1 and 2); IntPairComparator orders them.
 */
public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}

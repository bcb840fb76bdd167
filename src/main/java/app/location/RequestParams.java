/*
 * Immutable holder whose values are kept exactly as passed, with no range checks, so zero or
 * negative values pass through unchanged.
 */
package app.location;

/**
 * The two ints and two longs RequestParamsCreator reads (fields 1 to 4, in that order).
 */
public final class RequestParams {
    public final int first;
    public final int second;
    public final long third;
    public final long fourth;

    public RequestParams(int first, int second, long third, long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}

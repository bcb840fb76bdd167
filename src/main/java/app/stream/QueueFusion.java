package app.stream;

public interface QueueFusion<T> extends SimpleQueue<T> {

    /**
     * No fusion.
     */
    int NONE = 0;
    /**
     * Synchronous fusion.
     */
    int SYNC = 1;
    /**
     * Asynchronous fusion.
     */
    int ASYNC = 2;

    /**
     * Either sync or async fusion.
     */
    int ANY = SYNC | ASYNC;

    /**
     * A separate bit (4) outside ANY (3), so it can be combined with SYNC or ASYNC without
     * overlap.
     */
    int BOUNDARY = 4;

    /**
     * Requests a fusion mode and returns the mode that was established.
     * @param requestedMode the mode requested
     * @return the established fusion mode
     */
    int requestFusion(int requestedMode);
}

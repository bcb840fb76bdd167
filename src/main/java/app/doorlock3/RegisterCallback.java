package app.doorlock3;

/**
 * The interface Register callback.
 */
public interface RegisterCallback {
    /**
     * On registered.
     */
    public void onRegistered(ActionType step);

    /**
     * Reports the registration step that failed along with a message and a payload.
     */
    public void onRegisterError(ActionType step, String error, Object object);
}

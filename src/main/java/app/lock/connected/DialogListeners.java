/*
 * Namespace class: the private constructor stops anyone creating an instance, so it only groups
 * its nested interface.
 */
package app.lock.connected;

/**
 * Listeners the device list hands to its rows' adapters.
 */
public final class DialogListeners {
    private DialogListeners() {
    }

    /**
     * Called before a row opens its options, so the owner can close what it has open.
     */
    public interface DialogDismissListener {
        void onDismiss();
    }
}

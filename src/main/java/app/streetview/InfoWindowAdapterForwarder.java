/*
 * Relays the two outcomes of a cancelable operation, finish and cancel, from a remote stub
 * straight to the held callback, with no arguments to translate.
 */
package app.streetview;

import maps.internal.CancelableCallbackStub;

public final class InfoWindowAdapterForwarder extends CancelableCallbackStub {
    public final OperationType.CancelableCallback callback;

    public InfoWindowAdapterForwarder(OperationType.CancelableCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFinish() {
        this.callback.onFinish();
    }

    @Override
    public final void onCancel() {
        this.callback.onCancel();
    }
}

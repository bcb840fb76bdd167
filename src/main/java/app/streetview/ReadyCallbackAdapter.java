package app.streetview;

import maps.internal.CameraMoveCanceledListenerStub;

/**
 * Forwards the map's camera-move-canceled notification to a ReadyCallback, calling onReady() each
 * time a camera move is canceled.
 */
public final class ReadyCallbackAdapter extends CameraMoveCanceledListenerStub {
    public final OperationType.ReadyCallback callback;

    public ReadyCallbackAdapter(OperationType helper, OperationType.ReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCameraMoveCanceled() {
        this.callback.onReady();
    }
}

/*
 * Forwards the map's camera-idle notification to a FinishCallback, calling its onFinish() once for
 * each idle event the map reports.
 */
package app.streetview;

import maps.internal.CameraIdleListenerStub;

public final class FinishCallbackAdapter extends CameraIdleListenerStub {
    public final OperationType.FinishCallback callback;

    public FinishCallbackAdapter(OperationType helper, OperationType.FinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onCameraIdle() {
        this.callback.onFinish();
    }
}

/*
 * asInterface turns a binder into a CallbackDelegate: null stays null, a same-process subclass is
 * found through queryLocalInterface and returned directly, and anything else is wrapped in
 * CallbackDelegateProxy. The constructor passes that same descriptor to DelegateStub, so both
 * sides use one name.
 */
package maps.model.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local ground-overlay implementations, plus a factory for turning a binder into a
 * CallbackDelegate.
 */
public abstract class CallbackDelegateStub extends DelegateStub implements CallbackDelegate {
    public static CallbackDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        if (iface instanceof CallbackDelegate) {
            return (CallbackDelegate) iface;
        }
        return new CallbackDelegateProxy(binder);
    }

    protected CallbackDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }
}

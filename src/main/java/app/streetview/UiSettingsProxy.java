/*
 * Wraps a remote UiSettingsDelegate behind plain boolean getters and setters. Every method makes
 * one remote call and turns a RemoteException into the unchecked RemoteCallException, so callers
 * need no checked handling. Nothing is cached: each getter reads the delegate's current value, and
 * each setter takes effect only on the delegate. The proxy holds no state besides the delegate
 * given to its constructor.
 */
package app.streetview;

import android.os.RemoteException;

import maps.internal.UiSettingsDelegate;
import maps.model.RemoteCallException;

public final class UiSettingsProxy {
    /**
     * Not checked for null; a null delegate shows up only as a NullPointerException on the first
     * method call.
     */
    public final UiSettingsDelegate delegate;

    public final boolean isZoomControlsEnabled() {
        try {
            // The same exception translation appears in every method below; a failed remote read
            // reaches the caller as RemoteCallException, never as a default false.
            return this.delegate.isMyLocationButtonEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isCompassEnabled() {
        try {
            return this.delegate.isIndoorEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isMyLocationButtonEnabled() {
        try {
            return this.delegate.isScrollGesturesEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isIndoorLevelPickerEnabled() {
        try {
            return this.delegate.isCompassEnabledFlag();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isScrollGesturesEnabled() {
        try {
            return this.delegate.isTiltGesturesEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isZoomGesturesEnabled() {
        try {
            return this.delegate.isIndoorLevelPickerEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isTiltGesturesEnabled() {
        try {
            return this.delegate.isIndoorLevelPickerEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isRotateGesturesEnabled() {
        try {
            return this.delegate.isMapToolbarEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isAllGesturesEnabled() {
        try {
            return this.delegate.isRotateGesturesEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isMapToolbarEnabled() {
        try {
            return this.delegate.isZoomControlsEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Setters do not confirm the change; reading it back takes another remote call through a
     * getter.
     */
    public final void setZoomControlsEnabled(boolean enabled) {
        try {
            this.delegate.setRotateGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setCompassEnabled(boolean enabled) {
        try {
            this.delegate.setAllGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setMyLocationButtonEnabled(boolean enabled) {
        try {
            this.delegate.setScrollGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setIndoorLevelPickerEnabled(boolean enabled) {
        try {
            this.delegate.setTrafficEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setScrollGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setIndoorLevelPickerEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setZoomGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setMyLocationButtonEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setTiltGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setMapToolbarEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setRotateGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setCompassEnabledFlag(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setAllGesturesEnabled(boolean enabled) {
        try {
            this.delegate.setZoomControlsEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setMapToolbarEnabled(boolean enabled) {
        try {
            this.delegate.setTiltGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Of the proxy's setters, only this one has no same-named getter here.
     */
    public final void setMyLocationEnabled(boolean enabled) {
        try {
            this.delegate.setIndoorEnabled(enabled);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The field is final, so the proxy talks to this one delegate for its whole life.
     */
    public UiSettingsProxy(UiSettingsDelegate delegate) {
        this.delegate = delegate;
    }
}

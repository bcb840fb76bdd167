/*
 * Wraps a PolylineDelegate so callers can drive a circle. Every method makes one call on the
 * delegate and rethrows any RemoteException as a RemoteCallException, which needs no throws
 * clause. Several methods forward to delegate members of other names: alpha reads and writes the
 * stroke width, clickability uses the geodesic flag, and hashCode returns the delegate's stroke
 * colour.
 */
package maps.model;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import maps.model.delegate.PolylineDelegate;
import com.google.android.gms.common.internal.Preconditions;

public final class CircleProxy {
    public final PolylineDelegate delegate;

    public CircleProxy(PolylineDelegate newDelegate) {
        // The check keeps delegate non-null, so no method below needs a null test.
        this.delegate = Preconditions.checkNotNull(newDelegate);
    }

    public void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public float getZIndex() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Returns the delegate's stroke width as the alpha value; setAlpha writes through the same
     * member, so the two stay paired.
     */
    public float getAlpha() {
        try {
            return this.delegate.getStrokeWidth();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A null or non-CircleProxy argument gives false without a remote call. Otherwise the
        // delegate decides equality against the other proxy's delegate.
        if (!(other instanceof CircleProxy)) {
            return false;
        }
        try {
            return this.delegate.equalsRemote(((CircleProxy) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public boolean isClickable() {
        try {
            return this.delegate.isGeodesic();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Forwards to the delegate's invalidate call; no state is kept or changed in this object.
     */
    public void update() {
        try {
            this.delegate.invalidate();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setVisible(boolean z) {
        try {
            this.delegate.setVisible(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public int hashCode() {
        try {
            return this.delegate.getStrokeColor();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setZIndex(float f) {
        try {
            this.delegate.setZIndex(f);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setClickable(boolean clickable) {
        try {
            this.delegate.setGeodesic(clickable);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setAlpha(float alpha) {
        try {
            this.delegate.setStrokeWidth(alpha);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}

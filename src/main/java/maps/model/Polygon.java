/*
 * Client-side handle for a polygon whose state lives behind a delegate interface, so every getter
 * and setter is a single forwarded call. Each forwarded call catches the checked RemoteException
 * and rethrows it as RemoteCallException, which must be unchecked because none of these methods
 * declare it. Two values are translated on the way: tags pass through ObjectWrapper.wrap and
 * unwrap, and stroke patterns from the delegate go through PatternItem.fromList. Identity is
 * remote too, since the delegate answers both equals and hashCode.
 */
package maps.model;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;


public final class Polygon {
    /**
     * Set once at construction and never null. All reads and writes go through it, so this object
     * holds no polygon data of its own.
     */
    public final maps.model.delegate.Polygon delegate;

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null delegate, so a handle
     * cannot be built without one.
     */
    public Polygon(maps.model.delegate.Polygon iPolygon) {
        this.delegate = Preconditions.checkNotNull(iPolygon);
    }

    /**
     * Colors are passed and returned as plain ints, exactly as the delegate supplies them.
     */
    public final int getFillColor() {
        try {
            return this.delegate.getFillColor();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public final List<List<LatLng>> getHoles() {
        try {
            return this.delegate.getHoles();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public final List<LatLng> getPoints() {
        try {
            return this.delegate.getPoints();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final int getStrokeColor() {
        try {
            return this.delegate.getStrokeColor();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * A null or non-Polygon argument gives false without a remote call. Otherwise the answer comes
     * from the remote isSamePolygon, not from whether the two delegate references are the same
     * object.
     */
    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Polygon)) {
            return false;
        }
        try {
            return this.delegate.isSamePolygon(((Polygon) obj).delegate);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final int getStrokeJointType() {
        try {
            return this.delegate.getStrokeJointType();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The delegate's list is converted with PatternItem.fromList before it is returned, and the
     * result may be null, as the annotation allows.
     */
    @Nullable
    public final List<PatternItem> getStrokePattern() {
        try {
            return PatternItem.fromList(this.delegate.getStrokePattern());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final float getStrokeWidth() {
        try {
            return this.delegate.getStrokeWidth();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The delegate holds the tag in wrapped form, so it is unwrapped here; setTag does the
     * matching wrap with ObjectWrapper.wrap.
     */
    @Nullable
    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.delegate.getTag());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final float getZIndex() {
        try {
            return this.delegate.getZIndex();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    // The hash code is supplied by the remote polygon object.
    @Override
    public final int hashCode() {
        try {
            return this.delegate.getHashCode();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isVisible() {
        try {
            return this.delegate.isVisible();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isGeodesic() {
        try {
            return this.delegate.isGeodesic();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final boolean isClickable() {
        try {
            return this.delegate.isClickable();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setClickable(boolean z) {
        try {
            this.delegate.setClickable(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setFillColor(int i) {
        try {
            this.delegate.setFillColor(i);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setGeodesic(boolean z) {
        try {
            this.delegate.setGeodesic(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setHoles(@NonNull List<? extends List<LatLng>> list) {
        try {
            this.delegate.setHoles(list);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setPoints(@NonNull List<LatLng> list) {
        try {
            // The null check runs before the remote call, so a null list fails at once with a
            // NullPointerException carrying this message. It sits inside the try but is not
            // caught, because only RemoteException is handled.
            Preconditions.checkNotNull(list, "points must not be null.");
            this.delegate.setPoints(list);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setStrokeColor(int i) {
        try {
            this.delegate.setStrokeColor(i);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setStrokeJointType(int i) {
        try {
            this.delegate.setStrokeJointType(i);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Pattern items go to the delegate as given; only the read side converts them with fromList.
     */
    public final void setStrokePattern(@Nullable List<PatternItem> list) {
        try {
            this.delegate.setStrokePattern(list);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setStrokeWidth(float f) {
        try {
            this.delegate.setStrokeWidth(f);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setTag(@Nullable Object obj) {
        try {
            this.delegate.setTag(ObjectWrapper.wrap(obj));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setVisible(boolean z) {
        try {
            this.delegate.setVisible(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setZIndex(float f) {
        try {
            this.delegate.setZIndex(f);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}

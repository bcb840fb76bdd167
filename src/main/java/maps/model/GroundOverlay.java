/*
 * Gives callers a handle on a ground overlay whose state lives behind a CallbackDelegate. Each
 * getter and setter is one delegate call, and any RemoteException from it is rethrown as
 * RemoteCallException. Nothing is cached here, so every read returns what the delegate reports
 * now, and every write goes only through the delegate. Tags cross the boundary wrapped by
 * ObjectWrapper and images as the BitmapDescriptor's remote object. The delegate also decides both
 * equality and hashing.
 */
package maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.lifecycle.ObjectWrapper;
import maps.model.delegate.CallbackDelegate;
import com.google.android.gms.common.internal.Preconditions;

public final class GroundOverlay {
    /**
     * Final and checked non-null at construction, so every method can call it without a null test.
     */
    public final CallbackDelegate delegate;

    public GroundOverlay(CallbackDelegate delegate2) {
        this.delegate = Preconditions.checkNotNull(delegate2);
    }

    public final float getBearing() {
        try {
            return this.delegate.getBearing();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public final LatLngBounds getBounds() {
        try {
            return this.delegate.getBounds();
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

    @NonNull
    public final String getId() {
        try {
            return this.delegate.getId();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The delegate hands back a wrapped object, and unwrap turns it back into a plain object for
     * the caller.
     */
    @Nullable
    public final Object getTag() {
        try {
            return ObjectWrapper.unwrap(this.delegate.getTag());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final float getWidth() {
        try {
            return this.delegate.getWidth();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final float getHeight() {
        try {
            return this.delegate.getHeight();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final float getTransparency() {
        try {
            return this.delegate.getTransparency();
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

    public final void setBearing(float bearing) {
        try {
            this.delegate.setBearing(bearing);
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

    public final void setWidth(float width) {
        try {
            this.delegate.setWidth(width);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sends width and height together in one delegate call, instead of two separate calls to
     * setWidth and setHeight.
     */
    public final void setDimensions(float width, float height) {
        try {
            this.delegate.setDimensions(width, height);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The null check runs before the remote call, so a missing image fails here with the given
     * message. The delegate receives the descriptor's remote object, not the descriptor itself.
     */
    public final void setImage(@NonNull BitmapDescriptor image) {
        Preconditions.checkNotNull(image, "imageDescriptor must not be null");
        try {
            this.delegate.setImage(image.getRemoteObject());
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Unlike setImage, this method does no local null check; the position goes straight to the
     * delegate, as the bounds do in setBounds.
     */
    public final void setPosition(@NonNull LatLng position) {
        try {
            this.delegate.setPosition(position);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setBounds(@NonNull LatLngBounds bounds) {
        try {
            this.delegate.setBounds(bounds);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Wraps the object for the remote side; getTag unwraps what the delegate returns.
     */
    public final void setTag(@Nullable Object object) {
        try {
            this.delegate.setTag(ObjectWrapper.wrap(object));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setTransparency(float transparency) {
        try {
            this.delegate.setTransparency(transparency);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setClickable(boolean clickable) {
        try {
            this.delegate.setClickable(clickable);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setHeight(float height) {
        try {
            this.delegate.setHeight(height);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // A null or non-GroundOverlay argument gives false locally. Otherwise the delegate
        // compares itself with the other overlay's delegate.
        if (!(other instanceof GroundOverlay)) {
            return false;
        }
        try {
            return this.delegate.equalsRemote(((GroundOverlay) other).delegate);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @Override
    public final int hashCode() {
        // The hash also comes from the delegate, through its own remote hash call, alongside the
        // remote equality check above.
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}

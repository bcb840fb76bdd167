/*
 * Public facade over a remote StreetViewPanoramaDelegate: each method forwards to one delegate
 * call and rethrows any RemoteException as RemoteCallException. Listener setters take the nested
 * callback interfaces, wrap a non-null callback in an adapter bound to this instance, and clear
 * the remote listener when given null. Instances are created by StreetViewReadyAdapter once the
 * panorama is ready, so every call goes to a delegate that already exists.
 */
package app.streetview;

import android.graphics.Point;
import android.os.RemoteException;

import app.lifecycle.ObjectWrapper;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.internal.StreetViewPanoramaDelegate;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewSource;
import maps.model.RemoteCallException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StreetViewPanoramaImpl {
    /**
     * The only state; it is fixed at construction and never null.
     */
    public final StreetViewPanoramaDelegate delegate;

    /**
     * Callback types for the listener setters below; two of them receive a
     * StreetViewPanoramaOrientation even though their names differ.
     */
    public interface OnCameraChangeCallback {
        void onCameraChanged(@NonNull StreetViewPanoramaCamera streetViewPanoramaCamera);
    }

    public interface OnLocationChangeCallback {
        void onLocationChanged(@NonNull StreetViewPanoramaLocation location);
    }

    public interface OnPositionCallback {
        void onResult(@NonNull com.google.android.gms.maps.model.StreetViewPanoramaOrientation latLng);
    }

    public interface OnProjectionCallback {
        void onResult(@NonNull com.google.android.gms.maps.model.StreetViewPanoramaOrientation latLng);
    }

    /**
     * Rejects a null delegate with the message "delegate".
     */
    public StreetViewPanoramaImpl(@NonNull StreetViewPanoramaDelegate streetViewPanoramaDelegate) {
        this.delegate = Preconditions.checkNotNull(streetViewPanoramaDelegate, "delegate");
    }

    public void setPosition(@NonNull LatLng latLng) {
        try {
            this.delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The integer is passed unchanged to the delegate's setPositionWithZoom as its second
     * argument.
     */
    public void setPositionWithRadius(@NonNull LatLng latLng, int i) {
        try {
            this.delegate.setPositionWithZoom(latLng, i);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Forwards position, integer and source to getPanoramaNearPositionWithRadius; the source may
     * be null.
     */
    public void setPositionWithRadiusAndSource(@NonNull LatLng latLng, int i, @Nullable StreetViewSource source) {
        try {
            this.delegate.getPanoramaNearPositionWithRadius(latLng, i, source);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Forwards to getPanoramaNearPosition with a source that may be null.
     */
    public void setPositionWithSource(@NonNull LatLng latLng, @Nullable StreetViewSource source) {
        try {
            this.delegate.getPanoramaNearPosition(latLng, source);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setPanoramaId(@NonNull String str) {
        try {
            this.delegate.setPanoramaId(str);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Each gesture or feature flag below is a setter and getter pair that reads and writes the
     * remote state directly; nothing is cached here.
     */
    public void setPanningGesturesEnabled(boolean z) {
        try {
            this.delegate.setPanningGesturesEnabled(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public boolean isPanningGesturesEnabled() {
        try {
            return this.delegate.isPanningGesturesEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setZoomGesturesEnabled(boolean z) {
        try {
            this.delegate.setZoomGesturesEnabled(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public boolean isZoomGesturesEnabled() {
        try {
            return this.delegate.isZoomGesturesEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setUserNavigationEnabled(boolean z) {
        try {
            this.delegate.setUserNavigationEnabled(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public boolean isUserNavigationEnabled() {
        try {
            return this.delegate.isUserNavigationEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setStreetNamesEnabled(boolean z) {
        try {
            this.delegate.setStreetNamesEnabled(z);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public boolean isStreetNamesEnabled() {
        try {
            return this.delegate.isStreetNamesEnabled();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The camera is checked for null before any remote call; j is passed on unchanged.
     */
    public void animateTo(@NonNull StreetViewPanoramaCamera streetViewPanoramaCamera, long j) {
        Preconditions.checkNotNull(streetViewPanoramaCamera);
        try {
            this.delegate.animateCamera(streetViewPanoramaCamera, j);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Null removes the remote camera-change listener; otherwise the callback is wrapped in a
     * CameraChangeAdapter bound to this instance. Each call replaces the previous registration.
     */
    public final void setOnStreetViewPanoramaCameraChangeListener(@Nullable OnCameraChangeCallback onCameraChangeCallback) {
        try {
            if (onCameraChangeCallback == null) {
                this.delegate.setOnStreetViewPanoramaCameraChangeListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaCameraChangeListener(new CameraChangeAdapter(this, onCameraChangeCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Same pattern for location changes, registered through the delegate's
     * setOnStreetViewPanoramaChangeListener.
     */
    public final void setOnStreetViewPanoramaLocationChangeListener(@Nullable OnLocationChangeCallback onLocationChangeCallback) {
        try {
            if (onLocationChangeCallback == null) {
                this.delegate.setOnStreetViewPanoramaChangeListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaChangeListener(new LocationChangeAdapter(this, onLocationChangeCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Registers the callback, through PositionAdapter, as the delegate's click listener; null
     * clears it.
     */
    public final void setOnPositionChangeListener(@Nullable OnPositionCallback onPositionCallback) {
        try {
            if (onPositionCallback == null) {
                this.delegate.setOnStreetViewPanoramaClickListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaClickListener(new PositionAdapter(this, onPositionCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Registers the callback, through ProjectionAdapter, as the delegate's long-click listener;
     * null clears it.
     */
    public final void setOnProjectionChangeListener(@Nullable OnProjectionCallback onProjectionCallback) {
        try {
            if (onProjectionCallback == null) {
                this.delegate.setOnStreetViewPanoramaLongClickListener(null);
            } else {
                this.delegate.setOnStreetViewPanoramaLongClickListener(new ProjectionAdapter(this, onProjectionCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Camera and location are read from the remote side on each call.
     */
    @NonNull
    public StreetViewPanoramaCamera getPanoramaCamera() {
        try {
            return this.delegate.getPanoramaCamera();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @NonNull
    public StreetViewPanoramaLocation getPanoramaLocation() {
        try {
            return this.delegate.getPanoramaLocation();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sends the point wrapped to the delegate's getStreetViewIcon and returns the orientation it
     * yields.
     */
    @NonNull
    public com.google.android.gms.maps.model.StreetViewPanoramaOrientation fromScreenLocation(@NonNull Point point) {
        try {
            return this.delegate.getStreetViewIcon(ObjectWrapper.wrap(point));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Sends the orientation to getBitmapDescriptor and unwraps the result as a Point; a null
     * wrapper gives null.
     */
    @Nullable
    public Point toScreenLocation(@NonNull com.google.android.gms.maps.model.StreetViewPanoramaOrientation value) {
        try {
            ObjectWrapper screenLocation = this.delegate.getBitmapDescriptor(value);
            return screenLocation == null ? null : (Point) ObjectWrapper.unwrap(screenLocation);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}

package app.streetview;

import android.graphics.Point;
import android.os.RemoteException;

import app.lifecycle.IObjectWrapper;
import app.lifecycle.ObjectWrapper;

import checks.Checks;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import maps.internal.StreetViewPanoramaDelegate;
import maps.model.PanoramaLocation;
import maps.model.PanoramaSource;
import maps.model.RemoteCallException;

/**
 * Thin wrapper around a panorama delegate. Every call is forwarded, and a RemoteException is
 * rethrown as RemoteCallException.
 */
public class StreetViewPanoramaImpl {
    public final StreetViewPanoramaDelegate delegate;

    public interface OnCameraChangeCallback {
        void onCameraChanged(@nullness.NonNull StreetViewPanoramaCamera streetViewPanoramaCamera);
    }

    public interface OnLocationChangeCallback {
        void onLocationChanged(@nullness.NonNull PanoramaLocation location);
    }

    public interface OnPositionCallback {
        void onResult(@nullness.NonNull com.google.android.gms.maps.model.a_2 latLng);
    }

    public interface OnProjectionCallback {
        void onResult(@nullness.NonNull com.google.android.gms.maps.model.a_2 latLng);
    }

    public StreetViewPanoramaImpl(@nullness.NonNull StreetViewPanoramaDelegate streetViewPanoramaDelegate) {
        this.delegate = Checks.checkNotNullMessage(streetViewPanoramaDelegate, "delegate");
    }

    public void setPosition(@nullness.NonNull LatLng latLng) {
        try {
            this.delegate.setPosition(latLng);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * The int argument is passed as the second parameter of setPositionWithZoom.
     */
    public void setPositionWithRadius(@nullness.NonNull LatLng latLng, int i) {
        try {
            this.delegate.setPositionWithZoom(latLng, i);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * A null source is forwarded as is.
     */
    public void setPositionWithRadiusAndSource(@nullness.NonNull LatLng latLng, int i, @nullness.Nullable PanoramaSource source) {
        try {
            this.delegate.getPanoramaNearPositionWithRadius(latLng, i, source);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setPositionWithSource(@nullness.NonNull LatLng latLng, @nullness.Nullable PanoramaSource source) {
        try {
            this.delegate.getPanoramaNearPosition(latLng, source);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public void setPanoramaId(@nullness.NonNull String str) {
        try {
            this.delegate.setPanoramaId(str);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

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
     * Checked here so a null camera fails before any remote call is made.
     */
    public void animateTo(@nullness.NonNull StreetViewPanoramaCamera streetViewPanoramaCamera, long j) {
        Checks.checkNotNull(streetViewPanoramaCamera);
        try {
            this.delegate.animateCamera(streetViewPanoramaCamera, j);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Passing null clears the listener; any other callback is wrapped in a new adapter on each
     * call.
     */
    public final void setOnStreetViewPanoramaCameraChangeListener(@nullness.Nullable OnCameraChangeCallback onCameraChangeCallback) {
        try {
            if (onCameraChangeCallback == null) {
                this.delegate.setOnCameraChangeListener(null);
            } else {
                this.delegate.setOnCameraChangeListener(new CameraChangeAdapter(this, onCameraChangeCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnStreetViewPanoramaLocationChangeListener(@nullness.Nullable OnLocationChangeCallback onLocationChangeCallback) {
        try {
            if (onLocationChangeCallback == null) {
                this.delegate.setOnLocationChangeListener(null);
            } else {
                this.delegate.setOnLocationChangeListener(new LocationChangeAdapter(this, onLocationChangeCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnPositionChangeListener(@nullness.Nullable OnPositionCallback onPositionCallback) {
        try {
            if (onPositionCallback == null) {
                this.delegate.setOnPositionListener(null);
            } else {
                this.delegate.setOnPositionListener(new PositionAdapter(this, onPositionCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    public final void setOnProjectionChangeListener(@nullness.Nullable OnProjectionCallback onProjectionCallback) {
        try {
            if (onProjectionCallback == null) {
                this.delegate.setOnProjectionListener(null);
            } else {
                this.delegate.setOnProjectionListener(new ProjectionAdapter(this, onProjectionCallback));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @nullness.NonNull
    public StreetViewPanoramaCamera getPanoramaCamera() {
        try {
            return this.delegate.getPanoramaCamera();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @nullness.NonNull
    public PanoramaLocation getPanoramaLocation() {
        try {
            return this.delegate.getPanoramaLocation();
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    @nullness.NonNull
    public com.google.android.gms.maps.model.a_2 fromScreenLocation(@nullness.NonNull Point point) {
        try {
            return this.delegate.fromScreenLocation(ObjectWrapper.wrap(point));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }

    /**
     * Returns null when the delegate returns no wrapper.
     */
    @nullness.Nullable
    public Point toScreenLocation(@nullness.NonNull com.google.android.gms.maps.model.a_2 value) {
        try {
            IObjectWrapper screenLocation = this.delegate.toScreenLocation(value);
            return screenLocation == null ? null : (Point) ObjectWrapper.unwrap(screenLocation);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}

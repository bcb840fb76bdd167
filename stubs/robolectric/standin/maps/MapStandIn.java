// Stand-in of the Maps renderer (a host): the delegate behind a GoogleMap. It draws nothing; it keeps the camera where
// it is moved (calling the camera listeners), the markers and circles added and the UI settings; drag() is the user's gesture.
package standin.maps;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzh;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MapStandIn {
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
    public final List<MarkerOptions> markers = new ArrayList<>();
    public final List<CircleOptions> circles = new ArrayList<>();
    public boolean myLocationEnabled, compassEnabled = true;
    private zzt moveStartedListener;
    private zzn idleListener;

    public final GoogleMap googleMap = new GoogleMap(serving(IGoogleMapDelegate.class, (proxy, method, args) -> {
        switch (method.getName()) {
            case "getCameraPosition":
                return camera;
            case "moveCamera":
            case "animateCamera":
                move((IObjectWrapper) args[0], GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                return null;
            case "addMarker":
                markers.add((MarkerOptions) args[0]);
                // The marker and circle handles given back answer no calls, so any method on a
                // Marker or Circle throws here, unlike the real ones.
                return serving(com.google.android.gms.internal.maps.zzt.class, null);
            case "addCircle":
                circles.add((CircleOptions) args[0]);
                return serving(zzh.class, null);
            case "clear":
                markers.clear();
                circles.clear();
                return null;
            case "setMyLocationEnabled":
                myLocationEnabled = (boolean) args[0];
                return null;
            case "getUiSettings":
                return serving(IUiSettingsDelegate.class, (p, m, a) -> {
                    if (!m.getName().equals("setCompassEnabled")) throw unserved(m);
                    compassEnabled = (boolean) a[0];
                    return null;
                });
            case "setOnCameraMoveStartedListener":
                moveStartedListener = (zzt) args[0];
                return null;
            case "setOnCameraIdleListener":
                idleListener = (zzn) args[0];
                return null;
        }
        // Any other GoogleMap call throws UnsupportedOperationException here, where the real map
        // delegate serves it.
        throw unserved(method);
    }));

    /** The camera and bitmap factories the Maps initializer sets up: a camera update is a change of the camera. */
    public static void initialize() {
        CameraUpdateFactory.zza(serving(ICameraUpdateFactoryDelegate.class, (proxy, method, args) -> {
            switch (method.getName()) {
                case "newLatLng":
                    return ObjectWrapper.wrap((UnaryOperator<CameraPosition>) c -> new CameraPosition((LatLng) args[0], c.zoom, c.tilt, c.bearing));
                case "newLatLngZoom":
                    return ObjectWrapper.wrap((UnaryOperator<CameraPosition>) c -> new CameraPosition((LatLng) args[0], (float) args[1], c.tilt, c.bearing));
            }
            // Camera updates other than newLatLng and newLatLngZoom throw here, unlike the real
            // factory.
            throw unserved(method);
        }));
        BitmapDescriptorFactory.zza(serving(zze.class, (proxy, method, args) -> {
            // Only descriptors built from an int are served, so defaultMarker and the other
            // BitmapDescriptorFactory methods throw here.
            if (method.getParameterTypes().length != 1 || method.getParameterTypes()[0] != int.class) throw unserved(method);
            return ObjectWrapper.wrap(args[0]); // fromResource: the image's resource id
        }));
    }

    /** The user's finger moves the map until it rests on the target. */
    public void drag(LatLng target) throws RemoteException {
        move(CameraUpdateFactory.newLatLng(target).zzb(), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
    }

    @SuppressWarnings("unchecked")
    private void move(IObjectWrapper update, int reason) throws RemoteException {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
        camera = ((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap(update)).apply(camera);
        if (idleListener != null) idleListener.onCameraIdle();
    }

    /** An implementation of a Maps interface that answers the calls the handler takes (none when it is null). */
    @SuppressWarnings("unchecked")
    private static <T> T serving(Class<T> type, InvocationHandler calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                calls != null ? calls : (proxy, method, args) -> { throw unserved(method); });
    }

    private static UnsupportedOperationException unserved(Method method) {
        return new UnsupportedOperationException("Maps stand-in: " + method.getName() + " is not served");
    }
}

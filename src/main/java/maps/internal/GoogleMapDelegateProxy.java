/*
 * Client-side Binder proxy for the map delegate: each method turns one call into a transaction on
 * the remote binder given to the constructor. A method gets a request from createRequest, writes
 * its arguments in a fixed order and sends it under a numeric code; the receiving side must read
 * the same order and dispatch on the same code. Calls with a result use transactForReply, read the
 * value from the reply and then recycle it, while calls without a result use transactVoid.
 * Returned binders become typed delegates through a stub's asInterface or, for projection and UI
 * settings, through queryLocalInterface with a proxy fallback. Listeners and callbacks are written
 * as strong interfaces so the remote side holds a reference it can call back on.
 */
package maps.internal;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import app.lifecycle.ObjectWrapper;
import maps.model.CircleOptions;
import maps.model.GroundOverlayOptions;
import maps.model.MarkerOptions;
import maps.model.PolygonOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import maps.model.delegate.CallbackDelegate;
import maps.model.delegate.CallbackDelegateStub;
import maps.model.delegate.CircleDelegate;
import maps.model.delegate.CircleDelegateStub;
import maps.model.delegate.IndoorBuilding;
import maps.model.delegate.IndoorBuildingStub;
import maps.model.delegate.Marker;
import maps.model.delegate.MarkerStub;
import maps.model.delegate.ParcelHelper;
import maps.model.delegate.Polygon;
import maps.model.delegate.PolygonDelegateStub;
import maps.model.delegate.Polyline;
import maps.model.delegate.PolylineDelegate;
import maps.model.delegate.PolylineStub;
import maps.model.delegate.RemoteProxy;
import maps.model.delegate.TileOverlayStub;

/**
 * Every method declares RemoteException and none catches it, so a failed transaction surfaces to
 * the caller unchanged.
 */
public final class GoogleMapDelegateProxy extends RemoteProxy implements GoogleMapDelegate {
   /**
    * The binder and the descriptor both go to the superclass; every method here depends on them
    * through createRequest and the transact helpers.
    */
   public GoogleMapDelegateProxy(IBinder binder) {
      super(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
   }

   /**
    * Sends an empty request under code 1 and unmarshals the reply with CameraPosition.CREATOR; the
    * value is read out before the reply is recycled, because a recycled parcel must not be read.
    */
   public final CameraPosition getCameraPosition() throws RemoteException {
      Parcel reply = this.transactForReply(1, this.createRequest());
      CameraPosition position = ParcelHelper.readParcelable(reply, CameraPosition.CREATOR);
      reply.recycle();
      return position;
   }

   /**
    * Reads one raw float from the reply, so the remote side must put a float first in its result
    * for code 3.
    */
   public final float getMaxZoomLevel() throws RemoteException {
      Parcel reply = this.transactForReply(3, this.createRequest());
      float value = reply.readFloat();
      reply.recycle();
      return value;
   }

   /**
    * Same shape as getMaxZoomLevel but under code 2; the two differ only in the code, so swapping
    * the codes would swap the values returned.
    */
   public final float getMaxZoomPreference() throws RemoteException {
      Parcel reply = this.transactForReply(2, this.createRequest());
      float value = reply.readFloat();
      reply.recycle();
      return value;
   }

   /**
    * Returns whatever ParcelHelper.readParcelable yields from the code 23 reply; no further check
    * is made here.
    */
   public final Location getMyLocation() throws RemoteException {
      Parcel reply = this.transactForReply(23, this.createRequest());
      Location location = ParcelHelper.readParcelable(reply, Location.CREATOR);
      reply.recycle();
      return location;
   }

   /**
    * Resolves the returned binder in three cases: null gives null, a binder living in this process
    * yields its local ProjectionDelegate so later calls skip IPC, and any other binder is wrapped
    * in a ProjectionDelegateProxy.
    */
   public final ProjectionDelegate getProjection() throws RemoteException {
      Parcel reply = this.transactForReply(26, this.createRequest());
      IBinder binder = reply.readStrongBinder();
      ProjectionDelegate delegate;
      if(binder == null) {
         delegate = null;
      } else {
         // queryLocalInterface returns the local object only when the binder belongs to this
         // process and was registered under this descriptor; otherwise it returns null and the
         // instanceof test fails.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IProjectionDelegate");
         if(local instanceof ProjectionDelegate) {
            delegate = (ProjectionDelegate)local;
         } else {
            delegate = new ProjectionDelegateProxy(binder);
         }
      }

      // The reply is recycled only after the binder has been taken out of it.
      reply.recycle();
      return delegate;
   }

   /**
    * Same three-way resolution as getProjection under code 25, with UiSettingsProxy as the
    * fallback for a binder from another process.
    */
   public final UiSettingsDelegate getUiSettingsDelegate() throws RemoteException {
      Parcel reply = this.transactForReply(25, this.createRequest());
      IBinder binder = reply.readStrongBinder();
      UiSettingsDelegate delegate;
      if(binder == null) {
         delegate = null;
      } else {
         IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
         if(local instanceof UiSettingsDelegate) {
            delegate = (UiSettingsDelegate)local;
         } else {
            delegate = new UiSettingsProxy(binder);
         }
      }

      reply.recycle();
      return delegate;
   }


   /**
    * Writes the options as a parcelable, sends code 12 and hands the reply binder to
    * CallbackDelegateStub.asInterface, which produces the CallbackDelegate returned.
    */
   public final CallbackDelegate addCircle(CircleOptions markerOptions2Dto) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, markerOptions2Dto);
      Parcel reply = this.transactForReply(12, data);
       CallbackDelegate result = CallbackDelegateStub.asInterface(reply.readStrongBinder());
       reply.recycle();
      return result;
   }


   /**
    * Sends the options under code 13; the reply binder is converted by TileOverlayStub.asInterface
    * into the PolylineDelegate type this method declares.
    */
   public final PolylineDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, options);
      Parcel reply = this.transactForReply(13, data);
      PolylineDelegate result = TileOverlayStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Sends the CircleOptions under code 35 and returns the reply binder as a CircleDelegate
    * through CircleDelegateStub.asInterface.
    */
   public final CircleDelegate addMarker(CircleOptions circleOptionsDto) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, circleOptionsDto);
      Parcel reply = this.transactForReply(35, data);
      CircleDelegate result = CircleDelegateStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Sends PolygonOptions under code 9; the result binder becomes a Polyline through
    * PolylineStub.asInterface.
    */
   public final Polyline addPolygon(PolygonOptions options) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, options);
      Parcel reply = this.transactForReply(9, data);
      Polyline result = PolylineStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Takes the same PolygonOptions as addPolygon but sends code 10 and converts with
    * PolygonDelegateStub.asInterface, so the two differ only in code and result type.
    */
   public final Polygon addPolyline(PolygonOptions options) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, options);
      Parcel reply = this.transactForReply(10, data);
      Polygon result = PolygonDelegateStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Sends MarkerOptions under code 11 and wraps the reply binder with MarkerStub.asInterface.
    */
   public final Marker addTileOverlay(MarkerOptions options) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, options);
      Parcel reply = this.transactForReply(11, data);
      Marker result = MarkerStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Takes no arguments, sends code 44 and returns the reply binder as an IndoorBuilding through
    * IndoorBuildingStub.asInterface.
    */
   @Override
   public final IndoorBuilding getUiSettings() throws RemoteException {
      Parcel reply = this.transactForReply(44, this.createRequest());
      IndoorBuilding result = IndoorBuildingStub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * The update is written with writeStrongInterface and sent under code 4; nothing is read back.
    */
   public final void moveCameraUpdate(ObjectWrapper update) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, update);
      this.transactVoid(4, data);
   }

   /**
    * Writes the update and then the callback under code 6; the receiver must read them in that
    * same order.
    */
   public final void animateCameraWithDuration(ObjectWrapper update, CancelableCallback callback) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, update);
      ParcelHelper.writeStrongInterface(data, callback);
      this.transactVoid(6, data);
   }

   /**
    * Example: animateCamera(u, 500, cb) puts u, the int 500 and cb into the request in that
    * sequence, so the duration sits between the two interfaces; sent under code 7.
    */
   public final void animateCamera(ObjectWrapper update, int duration, CancelableCallback callback) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, update);
      data.writeInt(duration);
      ParcelHelper.writeStrongInterface(data, callback);
      this.transactVoid(7, data);
   }

   /**
    * Writes the callback before the wrapper, the reverse of the order animateCameraWithDuration
    * uses, and sends code 38.
    */
   @Override
   public final void animateCameraWithCallback(SnapshotReadyCallback callback, ObjectWrapper wrapper) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, callback);
      ParcelHelper.writeStrongInterface(data, wrapper);
      this.transactVoid(38, data);
   }

   /**
    * The result is decoded by ParcelHelper.readBoolean from the code 19 reply, the same pattern
    * the other is-methods follow with their own codes.
    */
   public final boolean isBuildingsEnabled() throws RemoteException {
      Parcel reply = this.transactForReply(19, this.createRequest());
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   /**
    * Forwards the bundle as a parcelable under code 81; nothing is read back, so changes the
    * remote side makes to what it received never reach this bundle.
    */
   public final void onCreate(Bundle bundle) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, bundle);
      this.transactVoid(81, data);
   }

   /**
    * This overload carries no bundle and uses code 94, while onDestroy(Bundle) uses code 54; the
    * argument list alone picks which code is sent.
    */
   public final void onDestroy() throws RemoteException {
      this.transactVoid(94, this.createRequest());
   }

   public final void onPause() throws RemoteException {
      this.transactVoid(82, this.createRequest());
   }

   public final void onLowMemory() throws RemoteException {
      this.transactVoid(58, this.createRequest());
   }

   public final boolean isIndoorEnabled() throws RemoteException {
      Parcel reply = this.transactForReply(40, this.createRequest());
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   public final boolean isMyLocationEnabled() throws RemoteException {
      Parcel reply = this.transactForReply(17, this.createRequest());
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   public final boolean isTrafficEnabled() throws RemoteException {
      Parcel reply = this.transactForReply(59, this.createRequest());
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   /**
    * Round-trips the bundle: it is sent as a parcelable under code 60, and the reply starts with
    * an int flag that says whether bundle contents follow.
    */
   public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, bundle);
      Parcel reply = this.transactForReply(60, data);
      // A non-zero flag loads the returned contents into the caller's bundle in place; zero leaves
      // it untouched. The bundle must be non-null whenever the flag is non-zero, or readFromParcel
      // throws a NullPointerException.
      if(reply.readInt() != 0) {
         bundle.readFromParcel(reply);
      }

      // Recycled on both paths, after readFromParcel has consumed the reply.
      reply.recycle();
   }

   public final void onStart() throws RemoteException {
      this.transactVoid(57, this.createRequest());
   }

   public final void onStop() throws RemoteException {
      this.transactVoid(101, this.createRequest());
   }

   /**
    * No arguments and no result; sent under code 14.
    */
   public final void clear() throws RemoteException {
      this.transactVoid(14, this.createRequest());
   }

   /**
    * Writes the callback as a strong interface under code 53, giving the remote side a reference
    * it can invoke later.
    */
   public final void OnMapReadyDelegate(MapReadyCallback mapReadyCallback) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, mapReadyCallback);
      this.transactVoid(53, data);
   }

   /**
    * The map type comes back as a raw int with no range check; whatever the remote writes for code
    * 15 is returned.
    */
   public final int getMapType() throws RemoteException {
      Parcel reply = this.transactForReply(15, this.createRequest());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }

   public final boolean isCompassEnabled() throws RemoteException {
      Parcel reply = this.transactForReply(21, this.createRequest());
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   /**
    * Same payload as moveCameraUpdate but under code 5, so the two are told apart by the code
    * alone.
    */
   public final void moveCamera(ObjectWrapper update) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, update);
      this.transactVoid(5, data);
   }

   /**
    * ParcelHelper.writeBoolean encodes the flag; sent under code 18 with no result.
    */
   public final void setBuildingsEnabled(boolean enabled) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeBoolean(data, enabled);
      this.transactVoid(18, data);
   }

   /**
    * Sends the delegate as a strong interface under code 24; a LocationSourceDelegateStub subclass
    * is one ActivatableDelegate that can be passed here.
    */
   public final void setInfoWindowAdapter(ActivatableDelegate delegate) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, delegate);
      this.transactVoid(24, data);
   }

   /**
    * The type is written as is, with no range check, under code 16.
    */
   public final void setMapType(int type) throws RemoteException {
      Parcel data = this.createRequest();
      data.writeInt(type);
      this.transactVoid(16, data);
   }

   /**
    * The flag goes through ParcelHelper.writeBoolean under code 41.
    */
   public final void setMyLocationEnabled(boolean enabled) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeBoolean(data, enabled);
      this.transactVoid(41, data);
   }

   /**
    * Registers the callback under code 71; the same SnapshotReadyCallback type is also sent,
    * together with a wrapper, by animateCameraWithCallback.
    */
   public final void setOnChangeListener(SnapshotReadyCallback callback) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, callback);
      this.transactVoid(71, data);
   }

   /**
    * Empty request under code 102; onExitAmbient uses a separate code, 56, so the two cannot be
    * confused on the wire.
    */
   public final void onEnterAmbient() throws RemoteException {
      this.transactVoid(102, this.createRequest());
   }

   public final void onExitAmbient() throws RemoteException {
      this.transactVoid(56, this.createRequest());
   }

   public final void onDestroyView() throws RemoteException {
      this.transactVoid(55, this.createRequest());
   }

   /**
    * Overload that carries a bundle as a parcelable, sent under code 54.
    */
   public final void onDestroy(Bundle bundle) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, bundle);
      this.transactVoid(54, data);
   }

   /**
    * Writes TileOverlayOptions as a parcelable and returns the boolean decoded from the code 91
    * reply.
    */
   public final boolean removeGroundOverlay(TileOverlayOptions options) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeParcelable(data, options);
      Parcel reply = this.transactForReply(91, data);
      boolean result = ParcelHelper.readBoolean(reply);
      reply.recycle();
      return result;
   }

   /**
    * Parcel.writeString also carries null, so a null description reaches the remote side as null;
    * sent under code 61.
    */
   public final void setMapStyle(String description) throws RemoteException {
      Parcel data = this.createRequest();
      data.writeString(description);
      this.transactVoid(61, data);
   }

    /**
     * The float is written unchecked; max and min preferences use codes 93 and 92, so nothing here
     * keeps the minimum below the maximum.
     */
    @Override
    public void setMaxZoomPreference(float zoom) throws RemoteException {
        Parcel data = this.createRequest();
        data.writeFloat(zoom);
        this.transactVoid(93, data);
    }

    @Override
    public void setMinZoomPreference(float zoom) throws RemoteException {
        Parcel data = this.createRequest();
        data.writeFloat(zoom);
        this.transactVoid(92, data);
    }

   /**
    * Each listener setter from here on writes one interface as a strong binder and sends it under
    * its own code; since every payload is a single binder, the code is the only thing
    * distinguishing them.
    */
   public final void setOnCameraMoveListener(CameraMoveListener cameraMoveListener) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, cameraMoveListener);
      this.transactVoid(97, data);
   }

   /**
    * Takes an OnCameraMoveStartedListener and sends it under code 96.
    */
   public final void setOnMarkerInfoWindowListener(OnCameraMoveStartedListener cameraMoveStartedListener) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, cameraMoveStartedListener);
      this.transactVoid(96, data);
   }

   /**
    * Sent under code 99.
    */
   public final void setOnCameraIdleListener(CameraIdleListener listener) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, listener);
      this.transactVoid(99, data);
   }

   /**
    * Sent under code 98.
    */
   public final void setOnCameraMoveCanceledListener(CameraMoveCanceledListener listener) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeStrongInterface(data, listener);
      this.transactVoid(98, data);
   }

   /**
    * Unlike the other setters it reads a boolean back; data is reassigned to the reply parcel, so
    * the recycle below releases the reply.
    */
   public final boolean setIndoorEnabled(boolean enabled) throws RemoteException {
      Parcel data = this.createRequest();
      ParcelHelper.writeBoolean(data, enabled);
      data = this.transactForReply(20, data);
      boolean result = ParcelHelper.readBoolean(data);
      data.recycle();
      return result;
   }

    /**
     * The bounds go as a parcelable under code 95 with no result.
     */
    public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeParcelable(data, bounds);
        this.transactVoid(95, data);
    }

    /**
     * Sends the InfoWindowAdapter under code 33; an InfoWindowAdapterStub subclass can be passed
     * and will answer the remote side's content requests through its dispatchTransaction.
     */
    @Override
    public void setOnCircleClickListener(InfoWindowAdapter infoWindowAdapter) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, infoWindowAdapter);
        this.transactVoid(33, data);
    }

    /**
     * Sent under code 28.
     */
    @Override
    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener groundOverlayClickListener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, groundOverlayClickListener);
        this.transactVoid(28, data);
    }

    /**
     * Sends the InfoWindowClickListener under code 32.
     */
    @Override
    public void setOnMapClickListener(InfoWindowClickListener infoWindowClickListener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, infoWindowClickListener);
        this.transactVoid(32, data);
    }

    /**
     * Sent under code 29.
     */
    @Override
    public void setOnMapLongClickListener(MapLongClickListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(29, data);
    }

    /**
     * Takes a MyLocationClickListener and sends it under code 107.
     */
    @Override
    public void setOnMarkerClickListener(MyLocationClickListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(107, data);
    }

    /**
     * Takes a MapCallbackListener and sends it under code 83.
     */
    @Override
    public void setOnMarkerDragListener(MapCallbackListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(83, data);
    }

    /**
     * Takes an OnCircleClickListener and sends it under code 89.
     */
    @Override
    public void setOnMyLocationButtonClickListener(OnCircleClickListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(89, data);
    }

    /**
     * Takes a MapReadyListener, whose callback receives a Polygon, and sends it under code 85.
     */
    @Override
    public void setOnMyLocationChangeListener(MapReadyListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(85, data);
    }

    /**
     * Takes an OnMyLocationChangeListener and sends it under code 36.
     */
    @Override
    public void setOnMyLocationClickListener(OnMyLocationChangeListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(36, data);
    }

    /**
     * Takes a MarkerClickListener and sends it under code 30.
     */
    @Override
    public void setOnMyLocationListener(MarkerClickListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(30, data);
    }

    /**
     * Takes an OnMyLocationButtonClickListener and sends it under code 37.
     */
    @Override
    public void setOnIndoorStateChangeListener(OnMyLocationButtonClickListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(37, data);
    }

    /**
     * Sent under code 27.
     */
    @Override
    public void setOnCameraPositionListener(OnCameraPositionListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(27, data);
    }

    /**
     * Takes an OnVoidCallback and sends it under code 42.
     */
    @Override
    public void setOnCancelListener(OnVoidCallback listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(42, data);
    }

    /**
     * Takes an IndoorStateChangeListener and sends it under code 45.
     */
    @Override
    public void setOnInfoWindowClickListener(IndoorStateChangeListener indoorStateChangeListener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, indoorStateChangeListener);
        this.transactVoid(45, data);
    }

    /**
     * Takes a PoiClickListener and sends it under code 80.
     */
    @Override
    public void setOnInfoWindowLongClickListener(PoiClickListener listener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, listener);
        this.transactVoid(80, data);
    }

    /**
     * Takes an InfoWindowClickListener2, whose callback receives a Marker, and sends it under code
     * 86.
     */
    @Override
    public void setOnMapLoadedCallback(InfoWindowClickListener2 infoWindowClickListener2) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, infoWindowClickListener2);
        this.transactVoid(86, data);
    }

    /**
     * Takes an OnMarkerDragListener and sends it under code 31.
     */
    @Override
    public void setOnInfoWindowCloseListener(OnMarkerDragListener onMarkerDragListener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, onMarkerDragListener);
        this.transactVoid(31, data);
    }

    /**
     * A PolylineClickListenerStub subclass can be passed here; it is sent under code 87.
     */
    @Override
    public void setOnPolygonClickListener(PolylineClickListener polylineClickListener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, polylineClickListener);
        this.transactVoid(87, data);
    }

    /**
     * An InfoWindowLongClickListenerStub subclass can be passed here; it is sent under code 84.
     */
    @Override
    public void setOnPolylineClickListener(InfoWindowLongClickListener infoWindowLongClickListener) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeStrongInterface(data, infoWindowLongClickListener);
        this.transactVoid(84, data);
    }

    /**
     * The four ints are written in left, top, right, bottom order; for example setPadding(0, 100,
     * 0, 0) writes 0, 100, 0, 0, and the receiver must read them in that order. Sent under code
     * 39.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) throws RemoteException {
        Parcel data = this.createRequest();
        data.writeInt(left);
        data.writeInt(top);
        data.writeInt(right);
        data.writeInt(bottom);
        this.transactVoid(39, data);
    }

    /**
     * The flag goes through ParcelHelper.writeBoolean under code 51.
     */
    @Override
    public void setTrafficEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeBoolean(data, enabled);
        this.transactVoid(51, data);
    }

    /**
     * The flag goes through ParcelHelper.writeBoolean under code 22.
     */
    @Override
    public void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
        Parcel data = this.createRequest();
        ParcelHelper.writeBoolean(data, enabled);
        this.transactVoid(22, data);
    }

    /**
     * Empty request under code 8; no result is read.
     */
    @Override
    public void stopAnimation() throws RemoteException {
        this.transactVoid(8, this.createRequest());
    }
}

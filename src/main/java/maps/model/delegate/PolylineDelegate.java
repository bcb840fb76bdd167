/*
 * Declares the polyline operations reachable over Binder: visibility, z-index, stroke width and
 * color, geodesic flag, id, removal, invalidation and equality. Each can throw RemoteException.
 */
package maps.model.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import javax.annotation.Nullable;

public interface PolylineDelegate extends IInterface
{
	boolean isVisible() throws RemoteException;

	void setZIndex(float paramFloat) throws RemoteException;

	void setStrokeWidth(float paramFloat) throws RemoteException;

	boolean isGeodesic() throws RemoteException;

	void setVisible(boolean paramBoolean) throws RemoteException;

	float getZIndex() throws RemoteException;

	float getStrokeWidth() throws RemoteException;

	String getId() throws RemoteException;

	void remove() throws RemoteException;

	void invalidate() throws RemoteException;

	int getStrokeColor() throws RemoteException;

	void setGeodesic(boolean paramBoolean) throws RemoteException;

	/**
	 * The argument may be null, as the annotation marks.
	 */
	boolean equalsRemote(@Nullable PolylineDelegate paramPolylineDelegate) throws RemoteException;
}

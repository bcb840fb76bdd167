/*
 * Robolectric tests that map option classes survive a parcel round trip and that delegate proxies
 * send the expected transaction codes to a binder. roundTrip writes a Parcelable, rewinds the
 * parcel, reads it back through the matching CREATOR and recycles the parcel whether or not the
 * read throws. In the proxy tests each proxy gets a local Binder whose onTransact answers every
 * call. The code a proxy sends either decides the reply or is recorded in order for comparison.
 */
package maps.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import maps.model.delegate.CircleDelegateProxy;
import maps.model.delegate.MarkerProxy;
import maps.model.delegate.PolygonDelegateProxy;
import maps.model.delegate.PolylineProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapModelParcelTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, so without the rewind createFromParcel would
            // read past the data.
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void markerOptionsComeBackFromTheParcelAndANullTitleStaysNull() {
        // Title and icon are never set, so the round trip must bring them back as null rather than
        // an empty value.
        MarkerOptions sent = new MarkerOptions().setPosition(new LatLng(41.01, 28.97)).setSnippet("door")
                .setDraggable(true).setVisible(false).setAnchor(0.25f, 0.75f).setZIndex(3f);

        MarkerOptions got = roundTrip(sent, MarkerOptions.CREATOR);

        // A delta of 0 means the round trip must return the coordinates exactly, not merely close.
        assertEquals(41.01, got.getPosition().latitude, 0.0);
        assertEquals(28.97, got.getPosition().longitude, 0.0);
        assertNull(got.getTitle());
        assertEquals("door", got.getSnippet());
        assertTrue(got.isDraggable());
        assertFalse(got.isVisible());
        assertEquals(0.25f, got.getAnchorU(), 0f);
        assertEquals(0.75f, got.getAnchorV(), 0f);
        assertEquals(3f, got.getZIndex(), 0f);
        assertNull(got.getIcon());
    }

    @Test
    public void circleOptionsCarryTheirStrokePatternAndFromListRestoresThePatternKinds() {
        CircleOptions sent = new CircleOptions().setCenter(new LatLng(1.5, 2.5)).setRadius(120.0)
                .setStrokeWidth(4f).setStrokeColor(0xFF00FF00).setFillColor(0x2200FF00).setClickable(true)
                .setStrokePattern(Arrays.<PatternItem>asList(new DashPattern(20f), new GapPattern(-5f), new DotPattern()));

        CircleOptions got = roundTrip(sent, CircleOptions.CREATOR);

        assertEquals(new LatLng(1.5, 2.5), got.getCenter());
        assertEquals(120.0, got.getRadius(), 0.0);
        assertEquals(4f, got.getStrokeWidth(), 0f);
        assertEquals(0xFF00FF00, got.getStrokeColor());
        assertEquals(0x2200FF00, got.getFillColor());
        // Visibility was never set, so true here is the default carried through the parcel.
        assertTrue(got.isVisible());
        assertTrue(got.isClickable());
        // fromList turns the parceled items back into their dash, gap and dot kinds, which the
        // toString checks tell apart.
        List<PatternItem> pattern = PatternItem.fromList(got.getStrokePattern());
        assertEquals(3, pattern.size());
        assertEquals("[Dash: length=20.0]", pattern.get(0).toString());
        // A negative gap was clamped to 0 when it was built, so 0 is what crosses the parcel.
        assertEquals("[Gap: length=0.0]", pattern.get(1).toString());
        assertEquals("[Dot]", pattern.get(2).toString());
    }

    @Test
    public void aCircleAsksTheMapsServiceForVisibilityAndClickabilityUnderTheirOwnCodes() throws Exception {
        // the maps service's circle numbering: 16 answers isVisible, 20 isClickable
        Binder circle = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // The reply follows the proxy's read order: the no-exception header, then an int
                // read as a boolean, so only code 16 reads as true.
                reply.writeInt(code == 16 ? 1 : 0);
                return true;
            }
        };
        CircleDelegateProxy proxy = new CircleDelegateProxy(circle);
        assertTrue(proxy.isVisible());
        assertFalse(proxy.isClickable());
    }

    @Test
    public void polygonsPolylinesAndMarkersAskTheMapsServiceUnderItsOwnCodes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                reply.writeNoException();
                // Every call gets 0 back, so the returned values are ignored and only the recorded
                // codes are checked.
                reply.writeInt(0);
                return true;
            }
        };
        // The three proxies share one binder, so codes collect in call order across polygon,
        // polyline and marker.
        PolygonDelegateProxy polygon = new PolygonDelegateProxy(remote);
        polygon.isVisible();
        polygon.getFillColor();
        PolylineProxy polyline = new PolylineProxy(remote);
        polyline.getStartCap();
        polyline.getEndCap();
        MarkerProxy marker = new MarkerProxy(remote);
        marker.setDraggable(true);
        marker.setVisible(true);
        // polygon isVisible 16, getFillColor 12; polyline getStartCap 20, getEndCap 22; marker setDraggable 9, setVisible 14
        assertEquals(Arrays.asList(16, 12, 20, 22, 9, 14), codes);
    }
}

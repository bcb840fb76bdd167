/*
 * Checks that MapFragmentDelegate2.onSaveState forwards the caller's Bundle to the wrapped map
 * delegate through a one-argument onDestroy and makes no other call on it.
 */
package app.streetview;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import maps.internal.MapFragmentDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentDelegate2Test {

    @Test
    public void savingStateHandsTheBundleToTheMapAsSaveStateDoesAndLeavesTheMapUncreated() {
        List<String> calls = new ArrayList<>();
        MapFragmentDelegate map = (MapFragmentDelegate) Proxy.newProxyInstance(MapFragmentDelegate.class.getClassLoader(),
                new Class<?>[]{MapFragmentDelegate.class}, (proxy, method, args) -> {
                    // Each call is logged as its method name plus its argument count, so
                    // "onDestroy1" is onDestroy with one argument and a call with no arguments
                    // would log as "onDestroy0".
                    calls.add(method.getName() + (args == null ? 0 : args.length));
                    // Writing into the Bundle shows that the caller's own instance reached the
                    // map, as the "yes" check below confirms.
                    if (args != null && args[0] instanceof Bundle) {
                        ((Bundle) args[0]).putString("saved", "yes");
                    }
                    return null;
                });
        Bundle state = new Bundle();

        new MapFragmentDelegate2(new Fragment(), map).onSaveState(state);

        // the one-bundle onDestroy, as MapFragmentDelegate.saveState calls it
        assertEquals(Arrays.asList("onDestroy1"), calls);
        assertEquals("yes", state.getString("saved"));
    }
}

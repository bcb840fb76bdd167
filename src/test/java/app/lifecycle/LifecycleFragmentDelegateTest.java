/*
 * Checks, under Robolectric, how MapFragmentCreator behaves while it has no delegate. Its view
 * request and later lifecycle calls wait in pendingTasks, and an error layout is returned as the
 * view. Handing a delegate to lifecycleCallback then replays the waiting calls on it in the order
 * they were queued.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.streetview.MapFragmentCreator;

import com.google.android.gms.dynamic.LifecycleDelegate;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifecycleFragmentDelegateTest {

    @Test
    public void withoutPlayServicesTheViewIsQueuedAndAnErrorMessageStandsIn() {
        MapFragmentCreator creator = new MapFragmentCreator(null);
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

        // Both the container and the saved state are null; the result is expected to be a
        // FrameLayout whose first child is the error layout.
        View view = creator.onCreateView(inflater, null, null);

        assertNull(creator.getDelegate());
        // The single waiting task is the onCreateView request.
        assertEquals(1, creator.pendingTasks.size());
        // Play services are not on the device, so the error view holds only the message: with no
        // resolution intent there is no button.
        LinearLayout errorView = (LinearLayout) ((FrameLayout) view).getChildAt(0);
        assertEquals(1, errorView.getChildCount());
        assertTrue(((TextView) errorView.getChildAt(0)).getText().toString().contains("Google Play services"));

        // With no delegate, onResume is queued behind the view, and both run once a delegate
        // arrives.
        creator.onResume();
        assertEquals(2, creator.pendingTasks.size());
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each LifecycleDelegate method name in call order. onCreateView
        // answers with a fresh View and every other method returns null, which fits the void
        // lifecycle methods.
        LifecycleDelegate delegate = (LifecycleDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LifecycleDelegate.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getName().equals("onCreateView") ? new View(inflater.getContext()) : null;
                });
        ((LifecycleFragmentDelegate) creator).lifecycleCallback.onDelegateCreated(delegate);
        // The view task, queued first, runs before the onResume queued second.
        assertEquals(Arrays.asList("onCreateView", "onResume"), calls);
    }
}

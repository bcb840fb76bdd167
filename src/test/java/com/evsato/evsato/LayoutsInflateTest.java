/*
 * Inflates every layout the app itself owns inside a themed AppCompat activity and collects
 * failures instead of stopping at the first, so one run reports all broken layouts. Layout ids
 * come from R.layout by reflection and are kept only when a file of that name exists under
 * src/main/res/layout, a path taken relative to the test's working directory. It then loads a few
 * drawables that screens reference by raw numeric id.
 */
package com.evsato.evsato;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app's own res/layout inflates in an AppCompat activity with the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        // setup() runs create, start and resume, so the theme set in ThemedActivity.onCreate is in
        // force before any layout is inflated.
        AppCompatActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds the libraries' layouts; only the app's own are checked.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").isFile()) continue;
            count++;
            try {
                // Passing a parent with attachToRoot false gives the root view layout params from
                // the FrameLayout without adding it, so each layout is checked on its own.
                View view = activity.getLayoutInflater().inflate(field.getInt(null), new FrameLayout(activity), false);
                if (view == null) failed.add(field.getName() + ": null");
            } catch (Exception | LinkageError e) {
                failed.add(field.getName() + ": " + e);
            }
        }
        // Stops the file filter from silently matching nothing, for example when the working
        // directory is not the module root, which would otherwise pass with zero layouts checked.
        assertTrue("no layout found", count > 100);
        // InviteFragment, DevicesFragment and PickLocationActivity name these drawables by number.
        for (int id : new int[] {2131165755, 2131165758, 2131165574, 2131165575}) {
            // An id missing from the resources makes getDrawable throw
            // Resources.NotFoundException; that is not caught here and fails the test directly.
            if (activity.getResources().getDrawable(id, null) == null) failed.add("drawable " + id);
        }
        assertTrue(failed.size() + " of " + count + " layouts do not inflate:\n" + String.join("\n", failed), failed.isEmpty());
    }

    /** An activity with the manifest's app theme, as the screens have. */
    public static class ThemedActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate so AppCompat's decor is built with the app
            // theme rather than the activity's default.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}

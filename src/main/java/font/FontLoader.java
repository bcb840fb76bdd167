/*
 * Static pass-throughs to ResourcesCompat. load and loadFont are aliases of getFont, so all three
 * perform the same Typeface lookup.
 */
package font;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads fonts and drawables from resources (the tree names it font., fonts., res., resource. and
 * resources.FontLoader); hands on to ResourcesCompat.
 */
public class FontLoader {

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }

    public static Typeface load(Context context, int id) {
        return getFont(context, id);
    }

    public static Typeface loadFont(Context context, int id) {
        return getFont(context, id);
    }

    /**
     * ResourcesCompat may return null for a font or drawable it cannot load, so callers check the
     * result.
     */
    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(res, id, theme);
    }
}

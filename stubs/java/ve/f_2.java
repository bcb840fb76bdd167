// Stand-in: minified name of firebase-dynamic-links' ShortDynamicLink (not served here), with the
// members the tree's ShortDynamicLinkImpl implements.
package ve;

import android.net.Uri;
import java.util.List;

public interface f_2 {
    Uri getShortLink();

    Uri getPreviewLink();

    List<? extends b_2> getWarnings();

    /** ShortDynamicLink.Warning */
    interface b_2 {
        String getMessage();

        String H0();
    }
}

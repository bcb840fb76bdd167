// Stand-in: firebase-dynamic-links' PendingDynamicLinkData (not served): the deep link a dynamic link
// carried.
package dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}

// Stand-in: firebase-dynamic-links' FirebaseDynamicLinks (not served). No link
// service here: the dynamic link is the intent's data URI, and its deep link is that URI's "link"
// query parameter (the form of a dynamic link), else the URI itself. No data: a null result, as the
// library gives when the app was not opened from a link.
package dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        // Read locally from the URI's link parameter; the library resolves the link through its
        // service.
        String deep = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deep != null ? Uri.parse(deep) : data));
    }
}

// Stand-in: the Facebook SDK's CallbackManager (not served). The stand-in login answers without a
// login activity, so there is no result for it to hand on.
package facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Always false; the SDK's manager routes results to callbacks.
            return (requestCode, resultCode, data) -> false;
        }
    }
}

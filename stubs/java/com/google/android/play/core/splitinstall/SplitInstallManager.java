// Stand-in: Play Core's SplitInstallManager (not served). The app here is one package holding every
// language, so an install request has nothing to download and succeeds at once (session id 0).
package com.google.android.play.core.splitinstall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SplitInstallManager {

    public Task<Integer> startInstall(SplitInstallRequest request) {
        // The request's languages are never read; the real manager downloads them first.
        return Tasks.forResult(0);
    }
}

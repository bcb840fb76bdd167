/*
 * Failure handler for a forced token refresh. Only an exception of type xd.o_2 leads to a log line
 * and a call asking the owning UserCodeReport to schedule a retry; any other exception is ignored.
 */
package auth.internal;

public final class TokenRefreshFailureListener implements kb.g_2 {
    public final TokenRefreshTask refreshTask;

    public TokenRefreshFailureListener(TokenRefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public final void b(Exception e) {
        if (e instanceof xd.o_2) {
            UserCodeReport.getLogger().info("Failure to refresh token; scheduling refresh after failure");
            refreshTask.owner.scheduleRetry();
        }

    }
}

package app.play;

import android.content.Intent;

public class ResolutionException extends Exception {

    public final Intent resolutionIntent;

    public ResolutionException(@annotation.NonNull String message, @annotation.NonNull Intent intent) {
        super(message);
        this.resolutionIntent = intent;
    }

    /**
     * Returns a copy so callers cannot alter the stored intent.
     */
    @annotation.NonNull
    public Intent getResolutionIntent() {
        return new Intent(this.resolutionIntent);
    }
}

package app.play;

import android.content.Intent;

/**
 * Checked exception that carries an Intent the caller can launch to resolve the error.
 */
public class ResolutionException extends Exception {

    public final Intent resolutionIntent;

    public ResolutionException(@androidx.annotation.NonNull String message, @androidx.annotation.NonNull Intent intent) {
        super(message);
        this.resolutionIntent = intent;
    }

    @androidx.annotation.NonNull
    public Intent getResolutionIntent() {
        // Returns a new Intent copied from the stored one, so a caller's changes leave this
        // exception's intent unchanged.
        return new Intent(this.resolutionIntent);
    }
}

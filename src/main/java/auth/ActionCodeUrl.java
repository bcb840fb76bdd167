/*
 * Reads an email action link's query string into a fixed triple of API key, one-time code and
 * operation number. parseLink is the entry point: it pulls the apiKey, oobCode and mode
 * parameters, gives up if any of them is empty, and maps mode to one of the int constants through
 * operationOf. Callers compare getOperation against these plain int constants.
 */
package auth;

import android.net.Uri;
import android.text.TextUtils;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An email action link read into its parts: the operation its "mode" names, the API key and the
 * one-time code. A link without these parts is not an action code link.
 */
public class ActionCodeUrl {
    public static final int PASSWORD_RESET = 0;
    public static final int VERIFY_EMAIL = 1;
    public static final int RECOVER_EMAIL = 2;
    public static final int EMAIL_SIGNIN = 4;
    public static final int VERIFY_BEFORE_CHANGE_EMAIL = 5;
    public static final int REVERT_SECOND_FACTOR_ADDITION = 6;
    /**
     * OTHER is 3, between RECOVER_EMAIL and EMAIL_SIGNIN in value, and it is what every unlisted
     * mode maps to.
     */
    public static final int OTHER = 3;

    public final String apiKey;
    public final String code;
    public final int operation;

    public ActionCodeUrl(String apiKey, String code, int operation) {
        this.apiKey = apiKey;
        this.code = code;
        this.operation = operation;
    }

    /**
     * Returns null when the link has no apiKey, oobCode or mode parameter.
     */
    @Nullable
    public static ActionCodeUrl parseLink(@NonNull String link) {
        Uri uri = Uri.parse(link);
        String apiKey = uri.getQueryParameter("apiKey");
        String code = uri.getQueryParameter("oobCode");
        String mode = uri.getQueryParameter("mode");
        // Null and empty both count as missing, so mode= with no value also gives null; this check
        // also keeps a null mode away from the switch in operationOf.
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(code) || TextUtils.isEmpty(mode)) {
            return null;
        }
        // For example, apiKey=k, oobCode=c and mode=resetPassword give an ActionCodeUrl of (k, c,
        // 0).
        return new ActionCodeUrl(apiKey, code, operationOf(mode));
    }

    /**
     * Unknown modes give OTHER, so "changePassword" gives 3; a null mode throws
     * NullPointerException from the string switch.
     */
    public static int operationOf(String mode) {
        switch (mode) {
            case "resetPassword":
                return PASSWORD_RESET;
            case "verifyEmail":
                return VERIFY_EMAIL;
            case "recoverEmail":
                return RECOVER_EMAIL;
            case "signIn":
                return EMAIL_SIGNIN;
            case "verifyAndChangeEmail":
                return VERIFY_BEFORE_CHANGE_EMAIL;
            case "revertSecondFactorAddition":
                return REVERT_SECOND_FACTOR_ADDITION;
            default:
                return OTHER;
        }
    }

    public int getOperation() {
        return this.operation;
    }

    @NonNull
    public String getApiKey() {
        return this.apiKey;
    }

    @NonNull
    public String getCode() {
        return this.code;
    }
}

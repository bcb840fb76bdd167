/*
 * Read-only view of extra sign-in details: a new-user flag plus a provider id, profile map and
 * username that may each be null.
 */
package auth;

import java.util.Map;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface AdditionalUserInfo extends SafeParcelable {
    boolean isNewUser();

    @Nullable
    String getProviderId();

    @Nullable
    Map<String, Object> getProfile();

    @Nullable
    String getUsername();
}

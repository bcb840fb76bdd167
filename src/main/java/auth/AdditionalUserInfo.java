package auth;

import java.util.Map;
import androidx.annotation.Nullable;

/**
 * Parcelable extra profile data returned with a sign-in.
 */
public interface AdditionalUserInfo extends u9.d_2 {
    boolean isNewUser();

    @Nullable
    String getProviderId();

    @Nullable
    Map<String, Object> getProfile();

    @Nullable
    String getUsername();
}

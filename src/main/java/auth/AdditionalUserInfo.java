package auth;

import java.util.Map;

/**
 * Parcelable extra profile data returned with a sign-in.
 */
public interface AdditionalUserInfo extends u9.d_2 {
    boolean isNewUser();

    @g.o0_2
    String getProviderId();

    @g.o0_2
    Map<String, Object> getProfile();

    @g.o0_2
    String getUsername();
}

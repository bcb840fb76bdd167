package auth;

/**
 * Parcelable user metadata holding creation and last sign-in times.
 */
public interface UserMetadata extends u9.d_2 {

    long getCreationTimestamp();

    long getLastSignInTimestamp();
}

/*
 * Parcelable interface giving a user's creation and last sign-in timestamps as longs.
 */
package auth;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public interface UserMetadata extends SafeParcelable {

    long getCreationTimestamp();

    long getLastSignInTimestamp();
}

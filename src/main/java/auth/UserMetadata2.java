/*
 * Abstract parcelable type declaring no members of its own.
 */
package auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class UserMetadata2 extends AbstractSafeParcelable {
}

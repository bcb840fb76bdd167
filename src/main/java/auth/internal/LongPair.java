/*
 * Writes its two timestamps under ids 1 and 2, which LongPairCreator is named to read back into
 * the constructor, and returns them through the UserMetadata getters.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Two timestamps in milliseconds (ids 1 and 2 of LongPairCreator): when the user last signed in
 * and when the account was created.
 */
public final class LongPair extends AbstractSafeParcelable implements auth.UserMetadata {
  public static final Parcelable.Creator<LongPair> CREATOR = new LongPairCreator();

  public final long lastSignInTimestamp;
  public final long creationTimestamp;

  /**
   * The first param is the last sign-in time, not the creation time, matching id 1; swapping the
   * two params would swap what the two getters return.
   */
  public LongPair(long lastSignInTimestamp, long creationTimestamp) {
    this.lastSignInTimestamp = lastSignInTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  @Override
  public final long getCreationTimestamp() {
    return creationTimestamp;
  }

  @Override
  public final long getLastSignInTimestamp() {
    return lastSignInTimestamp;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // Longs are always written, so both ids appear even when a timestamp is 0.
    SafeParcelWriter.writeLong(parcel, 1, lastSignInTimestamp);
    SafeParcelWriter.writeLong(parcel, 2, creationTimestamp);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}

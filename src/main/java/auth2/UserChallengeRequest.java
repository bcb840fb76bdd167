/*
 * Parcelable request carrying an account name and a pending intent. It is written in the
 * SafeParcelable format, with field id 1 for the version, 2 for the name and 3 for the intent.
 * UserChallengeRequestCreator reads the same ids back and passes them to the full constructor.
 */
package auth2;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "UserChallengeRequestCreator")
public final class UserChallengeRequest extends AbstractSafeParcelable {

  public static final Parcelable.Creator<UserChallengeRequest> CREATOR =
      new UserChallengeRequestCreator();
  @SafeParcelable.VersionField(id = 1)
  public final int version;

  @SafeParcelable.Field(id = 2)
  public final String accountName;

  @SafeParcelable.Field(id = 3)
  public final PendingIntent pendingIntent;

  public UserChallengeRequest(String accountName, PendingIntent pendingIntent) {
    this(1, accountName, pendingIntent);
  }

  @SafeParcelable.Constructor
  public UserChallengeRequest(
      @SafeParcelable.Param(id = 1) int version,
      @SafeParcelable.Param(id = 2) String accountName,
      @SafeParcelable.Param(id = 3) PendingIntent pendingIntent) {
    // The version argument is ignored and the field is always 1, so a parcel holding any other
    // version is read back as 1.
    this.version = 1;
    // Both values must be non-null, so a parcel missing field 2 or 3 makes reading fail with
    // NullPointerException.
    this.accountName = Preconditions.checkNotNull(accountName);
    this.pendingIntent = Preconditions.checkNotNull(pendingIntent);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int startOffset = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, version);
    SafeParcelWriter.writeString(parcel, 2, accountName, false);
    SafeParcelWriter.writeParcelable(parcel, 3, pendingIntent, flags, false);
    // finishObjectHeader records the size of what was written since startOffset, which the reader
    // uses to find the object's end.
    SafeParcelWriter.finishObjectHeader(parcel, startOffset);
  }
}

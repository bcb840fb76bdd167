/*
 * Writes and reads ShortDynamicLinkImpl.Warning as a SafeParcelable object with one string field
 * under id 2. writeWarning serves Warning.writeToParcel, and createFromParcel serves
 * Warning.CREATOR.
 */
package dynamiclinks;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class WarningCreator
  implements Parcelable.Creator<ShortDynamicLinkImpl.Warning>
{
  public static final int CONTENT_DESCRIPTION = 0;

  public static void writeWarning(ShortDynamicLinkImpl.Warning paramWarning, Parcel paramParcel, int paramInt)
  {
    // The incoming flags are not used for a string field, so the variable is reused to hold the
    // header position that finishObjectHeader backfills.
    paramInt = SafeParcelWriter.beginObjectHeader(paramParcel);
    SafeParcelWriter.writeString(paramParcel, 2, paramWarning.getMessage(), false);
    SafeParcelWriter.finishObjectHeader(paramParcel, paramInt);
  }

  @Override
  public ShortDynamicLinkImpl.Warning[] newArray(int paramInt)
  {
    return new ShortDynamicLinkImpl.Warning[paramInt];
  }

  @Override
  public ShortDynamicLinkImpl.Warning createFromParcel(Parcel paramParcel)
  {
    String str = null;
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    while (paramParcel.dataPosition() < i)
    {
      int j = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(j))
      {
      case 2:
        str = SafeParcelReader.createString(paramParcel, j);
        break;
      // Any other id, including the reserved id 1, is skipped; if field 2 is absent the warning is
      // built with a null message.
      default:
        SafeParcelReader.skipUnknownField(paramParcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    ShortDynamicLinkImpl.Warning localWarning = new ShortDynamicLinkImpl.Warning(str);
    return localWarning;
  }
}

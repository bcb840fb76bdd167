/*
 * Reads and writes ShortDynamicLinkImpl in the SafeParcelable field layout: field 1 is the short
 * link, field 2 the preview link and field 3 the list of warnings. writeShortDynamicLink is the
 * path writeToParcel takes, and createFromParcel rebuilds the object from the same ids, so the two
 * must change together.
 */
package dynamiclinks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ShortDynamicLinkCreator
  implements Parcelable.Creator<ShortDynamicLinkImpl>
{
  public static final int CONTENT_DESCRIPTION = 0;

  public static void writeShortDynamicLink(ShortDynamicLinkImpl paramShortDynamicLinkImpl, Parcel paramParcel, int paramInt)
  {
    // The returned position is handed to finishObjectHeader, which fills in the object's length
    // once all fields are written.
    int header = SafeParcelWriter.beginObjectHeader(paramParcel);
    // Passing false means a null link writes no field at all, so the reader keeps its default of
    // null.
    SafeParcelWriter.writeParcelable(paramParcel, 1, paramShortDynamicLinkImpl.getShortLink(), paramInt, false);
    SafeParcelWriter.writeParcelable(paramParcel, 2, paramShortDynamicLinkImpl.getPreviewLink(), paramInt, false);
    SafeParcelWriter.writeTypedList(paramParcel, 3, paramShortDynamicLinkImpl.getWarnings(), false);
    SafeParcelWriter.finishObjectHeader(paramParcel, header);
  }

  @Override
  public ShortDynamicLinkImpl[] newArray(int paramInt)
  {
    return new ShortDynamicLinkImpl[paramInt];
  }

  @Override
  public ShortDynamicLinkImpl createFromParcel(Parcel paramParcel)
  {
    ArrayList localArrayList = null;
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    Uri localUri1 = null;
    Uri localUri2 = null;
    while (paramParcel.dataPosition() < i)
    {
      int j = SafeParcelReader.readHeader(paramParcel);
      switch (SafeParcelReader.getFieldId(j))
      {
      default:
        // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields still
        // reads.
        SafeParcelReader.skipUnknownField(paramParcel, j);
        break;
      case 1:
        localUri1 = SafeParcelReader.createParcelable(paramParcel, j, Uri.CREATOR);
        break;
      case 2:
        localUri2 = SafeParcelReader.createParcelable(paramParcel, j, Uri.CREATOR);
        break;
      case 3:
        localArrayList = SafeParcelReader.createTypedList(paramParcel, j, ShortDynamicLinkImpl.Warning.CREATOR);
        break;
      }
    }
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    // Fields absent from the parcel stay null here; the constructor turns a null warning list into
    // an empty one.
    return new ShortDynamicLinkImpl(localUri1, localUri2, localArrayList);
  }
}

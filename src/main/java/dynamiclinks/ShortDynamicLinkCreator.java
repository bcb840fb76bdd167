package dynamiclinks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import u9.b_2;
import u9.c_2;

public class ShortDynamicLinkCreator
  implements Parcelable.Creator<ShortDynamicLinkImpl>
{
  public static final int CONTENT_DESCRIPTION = 0;

  public static void writeShortDynamicLink(ShortDynamicLinkImpl paramShortDynamicLinkImpl, Parcel paramParcel, int paramInt)
  {
    // The header position is kept so the total length can be written back once all fields are in.
    int header = c_2.a(paramParcel);
    c_2.S(paramParcel, 1, paramShortDynamicLinkImpl.getShortLink(), paramInt, false);
    c_2.S(paramParcel, 2, paramShortDynamicLinkImpl.getPreviewLink(), paramInt, false);
    // The warnings list is never null here, because the constructor replaced a null list.
    c_2.d0(paramParcel, 3, paramShortDynamicLinkImpl.getWarnings(), false);
    c_2.b(paramParcel, header);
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
    int i = b_2.i0(paramParcel);
    Uri localUri1 = null;
    Uri localUri2 = null;
    // Reads fields until the end offset found from the header, in whatever order they come.
    while (paramParcel.dataPosition() < i)
    {
      int j = b_2.X(paramParcel);
      switch (b_2.O(j))
      {
      // Unknown field ids are skipped, so a parcel with extra fields still reads.
      default:
        b_2.h0(paramParcel, j);
        break;
      case 1:
        localUri1 = b_2.C(paramParcel, j, Uri.CREATOR);
        break;
      case 2:
        localUri2 = b_2.C(paramParcel, j, Uri.CREATOR);
        break;
      case 3:
        localArrayList = b_2.L(paramParcel, j, ShortDynamicLinkImpl.Warning.CREATOR);
        break;
      }
    }
    // Checks the reader stopped exactly at the end offset before building the object.
    b_2.N(paramParcel, i);
    // Fields missing from the parcel stay null; a null warnings list becomes an empty list in the
    // constructor.
    return new ShortDynamicLinkImpl(localUri1, localUri2, localArrayList);
  }
}

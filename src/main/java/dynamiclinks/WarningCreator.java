package dynamiclinks;

import android.os.Parcel;
import android.os.Parcelable;

import u9.b_2;
import u9.c_2;

public class WarningCreator
  implements Parcelable.Creator<ShortDynamicLinkImpl.Warning>
{
  public static final int CONTENT_DESCRIPTION = 0;

  public static void writeWarning(ShortDynamicLinkImpl.Warning paramWarning, Parcel paramParcel, int paramInt)
  {
    // paramInt is reused to hold the header position; the flags it carried are not needed after
    // this point.
    paramInt = c_2.a(paramParcel);
    c_2.Y(paramParcel, 2, paramWarning.getMessage(), false);
    c_2.b(paramParcel, paramInt);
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
    int i = b_2.i0(paramParcel);
    // The reader reads only field 2 and skips any other id, so the message stays null when field 2
    // is absent.
    while (paramParcel.dataPosition() < i)
    {
      int j = b_2.X(paramParcel);
      switch (b_2.O(j))
      {
      case 2:
        str = b_2.G(paramParcel, j);
        break;
      default:
        b_2.h0(paramParcel, j);
      }
    }
    b_2.N(paramParcel, i);
    ShortDynamicLinkImpl.Warning localWarning = new ShortDynamicLinkImpl.Warning(str);
    return localWarning;
  }
}

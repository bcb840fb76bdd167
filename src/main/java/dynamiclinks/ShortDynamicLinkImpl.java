package dynamiclinks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import u9.a_2;
import u9.d_2;
import ve.f_2;

@d_2.a_2(creator="ShortDynamicLinkImplCreator")
public final class ShortDynamicLinkImpl extends a_2 implements f_2
{
  public static final Parcelable.Creator<ShortDynamicLinkImpl> CREATOR = new ShortDynamicLinkCreator();

  @Nullable
  @d_2.c_2(getter="getShortLink", id=1)
  public final Uri shortLink;

  @Nullable
  @d_2.c_2(getter="getPreviewLink", id=2)
  public final Uri previewLink;

  @d_2.c_2(getter="getWarnings", id=3)
  public final List<Warning> warnings;

  @d_2.b_2
  public ShortDynamicLinkImpl(@Nullable @d_2.e_2(id=1) Uri paramUri1, @Nullable @d_2.e_2(id=2) Uri paramUri2, @Nullable @d_2.e_2(id=3) List<Warning> paramList)
  {
    // Either link may be null; nothing here checks them.
    this.shortLink = paramUri1;
    this.previewLink = paramUri2;
    List localList1 = paramList;
    // A null warnings list is replaced with an empty list, so getWarnings never returns null.
    if (paramList == null) {
      localList1 = new ArrayList();
    }
    this.warnings = localList1;
  }

  @Override
  public List<Warning> getWarnings()
  {
    return this.warnings;
  }

  @Override
  @Nullable
  public Uri getShortLink()
  {
    return this.shortLink;
  }

  @Override
  @Nullable
  public Uri getPreviewLink()
  {
    return this.previewLink;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    // Field ids written there must match the ids in the field annotations and in createFromParcel.
    ShortDynamicLinkCreator.writeShortDynamicLink(this, paramParcel, paramInt);
  }

  /**
   * One warning from the link result, carrying only a message; field id 2 is the only one written
   * or read.
   */
  @d_2.a_2(creator="WarningImplCreator")
  public static class Warning extends a_2
    implements f_2.b_2
  {
    public static final Parcelable.Creator<Warning> CREATOR = new WarningCreator();

    @d_2.c_2(getter="getMessage", id=2)
    @d_2.f_2(1)
    public final String message;

    @d_2.b_2
    public Warning(@d_2.e_2(id=2) String paramString)
    {
      // The message may be null when the parcel held no field 2.
      this.message = paramString;
    }

    @Override
    public String getMessage()
    {
      return this.message;
    }

    @Override
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
      WarningCreator.writeWarning(this, paramParcel, paramInt);
    }

    @Override
    @Nullable
    public String H0()
    {
      return null;
    }
  }
}

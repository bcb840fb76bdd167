/*
 * Holds the outcome of a short-link request: a short link, an optional preview link and a list of
 * warnings, each warning carrying a message string. Both this class and its nested Warning are
 * parcelable; they hand writing to ShortDynamicLinkCreator and WarningCreator and are read back
 * through their CREATOR fields.
 */
package dynamiclinks;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import ve.f_2;

@SafeParcelable.Class(creator="ShortDynamicLinkImplCreator")
public final class ShortDynamicLinkImpl extends AbstractSafeParcelable implements f_2
{
  /**
   * The parcel machinery rebuilds instances through this creator, which in turn reads the warning
   * list with Warning.CREATOR.
   */
  public static final Parcelable.Creator<ShortDynamicLinkImpl> CREATOR = new ShortDynamicLinkCreator();

  @Nullable
  @SafeParcelable.Field(getter="getShortLink", id=1)
  public final Uri shortLink;

  @Nullable
  @SafeParcelable.Field(getter="getPreviewLink", id=2)
  public final Uri previewLink;

  @SafeParcelable.Field(getter="getWarnings", id=3)
  public final List<Warning> warnings;

  @SafeParcelable.Constructor
  public ShortDynamicLinkImpl(@Nullable @SafeParcelable.Param(id=1) Uri paramUri1, @Nullable @SafeParcelable.Param(id=2) Uri paramUri2, @Nullable @SafeParcelable.Param(id=3) List<Warning> paramList)
  {
    this.shortLink = paramUri1;
    this.previewLink = paramUri2;
    // A null list becomes a new empty ArrayList, so getWarnings never returns null; a non-null
    // list is stored as given rather than copied.
    List localList1 = paramList;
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
    ShortDynamicLinkCreator.writeShortDynamicLink(this, paramParcel, paramInt);
  }

  @SafeParcelable.Class(creator="WarningImplCreator")
  public static class Warning extends AbstractSafeParcelable
    implements f_2.b_2
  {
    public static final Parcelable.Creator<Warning> CREATOR = new WarningCreator();

    /**
     * Id 1 is reserved, so the message sits in field 2, which is the id WarningCreator writes and
     * reads.
     */
    @SafeParcelable.Field(getter="getMessage", id=2)
    @SafeParcelable.Reserved(1)
    public final String message;

    @SafeParcelable.Constructor
    public Warning(@SafeParcelable.Param(id=2) String paramString)
    {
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

/*
 * Parcelable wrapper around a list of PhoneMultiFactorInfo entries, written as typed-list field 1.
 * Its CREATOR is an EnrolledFactorsCreator instance. getPhoneInfoList hands out a fresh copy of
 * the list.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import auth.PhoneMultiFactorInfo;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable list of {@link auth.PhoneMultiFactorInfo} entries.
 */
@SafeParcelable.Class(creator = "MultiFactorInfoListCreator")
public final class MultiFactorInfoList extends AbstractSafeParcelable {
  
  public static final Parcelable.Creator<MultiFactorInfoList> 
      CREATOR = new EnrolledFactorsCreator();
  /**
   * List of {@link auth.PhoneMultiFactorInfo} entries.
   */
  @SafeParcelable.Field(
      getter = "getPhoneMultiFactorInfoList", 
      id = 1
  )
  public final List phoneInfoList;
  
  /**
   * @param phoneInfoList list of phone info entries; null gives an empty list.
   */
  @SafeParcelable.Constructor
  public MultiFactorInfoList(@SafeParcelable.Param(id = 1) List phoneInfoList) {
    // Keeps the caller's list object itself rather than a copy.
    this.phoneInfoList = phoneInfoList == null ? new ArrayList() : phoneInfoList;
  }
  
  public final List getPhoneInfoList() {
    // Each call returns a new list, so callers can change it without touching phoneInfoList. Every
    // element must be a PhoneMultiFactorInfo, or the loop's cast fails.
    List list = new ArrayList();
    for (PhoneMultiFactorInfo next : (List<PhoneMultiFactorInfo>)this.phoneInfoList) {
      list.add(next);
    }
    return list;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    // The parameter n is reused to hold the header start; the incoming flags value is not read.
    n = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeTypedList(parcel, 1, this.phoneInfoList, false);
    SafeParcelWriter.finishObjectHeader(parcel, n);
  }
}

/*
 * A Parcelable holding one string, the account type, as SafeParcelable field 1. writeToParcel and
 * the inline CREATOR must agree on that id.
 */
package auth2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The request that asks the account data service for the accounts of one account type.
 */
public final class AccountsResultCallback extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AccountsResultCallback> CREATOR = new Parcelable.Creator<AccountsResultCallback>() {
    @Override
    public AccountsResultCallback createFromParcel(Parcel parcel) {
      String accountType = null;
      // validateObjectHeader reads the header written by beginObjectHeader and returns the
      // position where this object ends, so the loop stops at the end of its own data.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        if (SafeParcelReader.getFieldId(header) == 1) {
          accountType = SafeParcelReader.createString(parcel, header);
        } else {
          // Fields with other ids are skipped by their recorded size, so a parcel that carries
          // extra fields still reads. If id 1 never appears, accountType stays null.
          SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      // ensureAtEnd throws when reading did not finish exactly at the object's end, which rejects
      // a malformed parcel.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AccountsResultCallback(accountType);
    }

    @Override
    public AccountsResultCallback[] newArray(int size) {
      return new AccountsResultCallback[size];
    }
  };

  public final String accountType;

  public AccountsResultCallback(String accountType) {
    this.accountType = accountType;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int n = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, accountType, false);
    SafeParcelWriter.finishObjectHeader(parcel, n);
  }
}

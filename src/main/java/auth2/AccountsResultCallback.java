package auth2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request that asks the account data service for the accounts of one account type.
 */
public final class AccountsResultCallback extends u9.a_2 {
  public static final Parcelable.Creator<AccountsResultCallback> CREATOR = new Parcelable.Creator<AccountsResultCallback>() {
    @Override
    public AccountsResultCallback createFromParcel(Parcel parcel) {
      String accountType = null;
      int end = u9.b_2.i0(parcel);
      while (parcel.dataPosition() < end) {
        int header = u9.b_2.X(parcel);
        if (u9.b_2.O(header) == 1) {
          accountType = u9.b_2.G(parcel, header);
        } else {
          u9.b_2.h0(parcel, header);
        }
      }
      u9.b_2.N(parcel, end);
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
    int n = u9.c_2.a(parcel);
    u9.c_2.Y(parcel, 1, accountType, false);
    u9.c_2.b(parcel, n);
  }
}

package auth2;

import android.accounts.Account;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class AccountInfoCallback extends GroupInfoDao {
  public final ResultCallback callback;

  public AccountInfoCallback(ResultCallback resultCallback) {
    this.callback = resultCallback;
  }

  /**
   * A null account gives the failure status from GuestGroupInfoDao, and any other account gives
   * Status.RESULT_SUCCESS. The account is passed on either way.
   */
  @Override
  public final void onAccount(Account account) {
    callback.onResult(new GroupInfoDao_Impl(account != null ? Status.RESULT_SUCCESS : GuestGroupInfoDao.failureStatus(),
        account));
  }
}

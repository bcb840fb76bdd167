/*
 * An immutable Result pairing a Status with an Account. Nothing checks that the account is
 * present, so it can be null alongside a failed status.
 */
package auth2;

import android.accounts.Account;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * The result of an account request: its status and the account, if any.
 */
public final class GroupInfoDao_Impl implements Result {
  public final Status status;
  public final Account account;

  public GroupInfoDao_Impl(Status status, Account account) {
    this.status = status;
    this.account = account;
  }

  @Override
  public final Status getStatus() {
    return status;
  }

  public final Account getAccount() {
    return account;
  }
}

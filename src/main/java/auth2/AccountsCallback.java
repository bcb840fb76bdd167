/*
 * A binder stub registered under the same descriptor as AccountCallback that adds no transactions
 * of its own.
 */
package auth2;

/**
 * Call-back that the account data service calls with the accounts it lists.
 */
public abstract class AccountsCallback extends RemoteStub {
  protected AccountsCallback() {
    super(AccountCallback.DESCRIPTOR);
  }
}

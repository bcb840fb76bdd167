package auth.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import u9.a_2;
import u9.c_2;
import u9.d_2;

/**
 * Parcelable request read and written field by field; the ids here must match those used in
 * writeToParcel and in the creator.
 */
@d_2.a_2(creator = "AccountChangeEventsRequestCreator")
public class AccountChangeEventsRequest extends a_2 {
    @NonNull
    public static final Parcelable.Creator<AccountChangeEventsRequest> CREATOR =
            new AccountChangeEventsRequestCreator();

    @d_2.g_2(id = 1)
    public final int version;

    @d_2.c_2(id = 2)
    public int eventType;

    @Deprecated
    @d_2.c_2(id = 3)
    public String accountName;

    @d_2.c_2(id = 4)
    public Account account;

    public AccountChangeEventsRequest() {
        // Requests built here always carry version 1; the other constructor keeps whatever version
        // was read.
        this.version = 1;
    }

    @d_2.b_2
    public AccountChangeEventsRequest(
            @d_2.e_2(id = 1) int version,
            @d_2.e_2(id = 2) int eventType,
            @d_2.e_2(id = 3) String accountName,
            @d_2.e_2(id = 4) Account account) {
        this.version = version;
        this.eventType = eventType;
        this.accountName = accountName;
        // Without an account, build a Google account from the given name.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            // Only the constructor fills this in; setAccountName later leaves the account
            // unchanged.
            account = new Account(accountName, "com.google");
        }
        this.account = account;
    }

    @NonNull
    public Account getAccount() {
        return this.account;
    }

    @Deprecated
    @NonNull
    public String getAccountName() {
        return this.accountName;
    }

    public int getEventType() {
        return this.eventType;
    }

    @NonNull
    public AccountChangeEventsRequest setAccount(@NonNull Account account) {
        this.account = account;
        return this;
    }

    @Deprecated
    @NonNull
    public AccountChangeEventsRequest setAccountName(@NonNull String accountName) {
        this.accountName = accountName;
        return this;
    }

    @NonNull
    public AccountChangeEventsRequest setEventType(int eventType) {
        this.eventType = eventType;
        return this;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Fields go out in id order between a header and its closing call; a reader skips ids it
        // does not know.
        int objectHeader = c_2.a(dest);
        c_2.F(dest, 1, this.version);
        c_2.F(dest, 2, this.eventType);
        c_2.Y(dest, 3, this.accountName, false);
        // A null account is written as absent rather than failing, since the last argument is
        // false.
        c_2.S(dest, 4, this.account, flags, false);
        c_2.b(dest, objectHeader);
    }
}

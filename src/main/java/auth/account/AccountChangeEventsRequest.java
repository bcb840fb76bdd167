/*
 * Holds a query for account change events: an event type plus the account, given either as an
 * Account or as a legacy account name. writeToParcel writes it as a safe-parcel, and
 * AccountChangeEventsRequestCreator reads it back by handing the fields to the annotated
 * constructor. The setters return this, so calls can be chained.
 */
package auth.account;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "AccountChangeEventsRequestCreator")
public class AccountChangeEventsRequest extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<AccountChangeEventsRequest> CREATOR =
            new AccountChangeEventsRequestCreator();

    @SafeParcelable.VersionField(id = 1)
    public final int version;

    @SafeParcelable.Field(id = 2)
    public int eventType;

    @Deprecated
    @SafeParcelable.Field(id = 3)
    public String accountName;

    @SafeParcelable.Field(id = 4)
    public Account account;

    /**
     * Sets version 1 and leaves eventType at 0 and accountName and account at null until the
     * setters fill them.
     */
    public AccountChangeEventsRequest() {
        this.version = 1;
    }

    @SafeParcelable.Constructor
    public AccountChangeEventsRequest(
            @SafeParcelable.Param(id = 1) int version,
            @SafeParcelable.Param(id = 2) int eventType,
            @SafeParcelable.Param(id = 3) String accountName,
            @SafeParcelable.Param(id = 4) Account account) {
        this.version = version;
        this.eventType = eventType;
        this.accountName = accountName;
        // Without an account, build a Google account from the given name.
        if (account == null && !TextUtils.isEmpty(accountName)) {
            // An Account that is passed in is kept, and the name is stored unchanged either way.
            // For example, the arguments (0, 0, "user", null) yield an account with name "user"
            // and type "com.google".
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

    /**
     * Only the name field changes. The account is built from the name only in the constructor, so
     * this setter neither creates nor replaces account.
     */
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
        int objectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.version);
        SafeParcelWriter.writeInt(dest, 2, this.eventType);
        // With the last argument false, a null name or account is left out of the parcel, and the
        // creator then keeps its null default.
        SafeParcelWriter.writeString(dest, 3, this.accountName, false);
        SafeParcelWriter.writeParcelable(dest, 4, this.account, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, objectHeader);
    }
}
